package io.privonor.wave

import com.squareup.wire.Service

/** Markers of the gRPC services; each client wrapper holds the shared GrpcClient under one of them. */
interface AdRequestService : Service

interface ReportService : Service

interface ConfigService : Service

interface ClickServiceClient : Service

interface TrackingService : Service

interface EventService : Service

interface BidService : Service
