/* MRAID 2.0 bridge for the ad screen. The SDK calls window.privonorBridge; calls to the SDK go out
   as mraid://<command>?<query> navigations, one at a time, each acknowledged by nativeCallComplete. */
(function () {
    if (window.mraid) {
        return;
    }
    var state = 'loading';
    var viewable = false;
    var supports = {sms: false, tel: false, calendar: false, storePicture: false, inlineVideo: false};
    var screenSize = {width: 0, height: 0};
    var maxSize = {width: 0, height: 0};
    var currentPosition = {x: 0, y: 0, width: 0, height: 0};
    var defaultPosition = {x: 0, y: 0, width: 0, height: 0};
    var listeners = {};
    var queue = [];
    var waiting = false;

    function fire(event, args) {
        var list = (listeners[event] || []).slice();
        for (var i = 0; i < list.length; i++) {
            try {
                list[i].apply(null, args || []);
            } catch (e) {
            }
        }
    }

    function send() {
        if (waiting || queue.length === 0) {
            return;
        }
        waiting = true;
        window.location.href = queue.shift();
    }

    function call(command, params) {
        var query = [];
        for (var key in params || {}) {
            if (params[key] !== undefined && params[key] !== null) {
                query.push(encodeURIComponent(key) + '=' + encodeURIComponent(params[key]));
            }
        }
        queue.push('mraid://' + command + (query.length ? '?' + query.join('&') : ''));
        send();
    }

    window.privonorBridge = {
        setIsViewable: function (isViewable) {
            var changed = viewable !== !!isViewable;
            viewable = !!isViewable;
            if (changed) {
                fire('viewableChange', [viewable]);
            }
        },
        setState: function (newState) {
            var changed = state !== newState;
            state = newState;
            if (changed) {
                fire('stateChange', [state]);
            }
        },
        setSupports: function (sms, tel, calendar, storePicture, inlineVideo) {
            supports = {sms: sms, tel: tel, calendar: calendar, storePicture: storePicture, inlineVideo: inlineVideo};
        },
        setScreenSize: function (width, height) {
            screenSize = {width: width, height: height};
        },
        setMaxSize: function (width, height) {
            maxSize = {width: width, height: height};
        },
        setCurrentPosition: function (width, height) {
            currentPosition = {x: 0, y: 0, width: width, height: height};
        },
        setDefaultPosition: function (width, height) {
            defaultPosition = {x: 0, y: 0, width: width, height: height};
        },
        notifySizeChangeEvent: function (width, height) {
            fire('sizeChange', [width, height]);
        },
        notifyReadyEvent: function () {
            fire('ready', []);
        },
        notifyErrorEvent: function (message, action) {
            fire('error', [message, action]);
        },
        nativeCallComplete: function (command) {
            waiting = false;
            send();
        }
    };

    window.addEventListener('screenMetricsChanged', function () {
        fire('sizeChange', [currentPosition.width, currentPosition.height]);
    });

    window.mraid = {
        getVersion: function () { return '2.0'; },
        getState: function () { return state; },
        isViewable: function () { return viewable; },
        getPlacementType: function () { return 'interstitial'; },
        supports: function (feature) { return supports[feature] === true; },
        getScreenSize: function () { return screenSize; },
        getMaxSize: function () { return maxSize; },
        getCurrentPosition: function () { return currentPosition; },
        getDefaultPosition: function () { return defaultPosition; },
        addEventListener: function (event, listener) {
            (listeners[event] = listeners[event] || []).push(listener);
        },
        removeEventListener: function (event, listener) {
            var list = listeners[event] || [];
            for (var i = list.length - 1; i >= 0; i--) {
                if (!listener || list[i] === listener) {
                    list.splice(i, 1);
                }
            }
        },
        close: function () { call('close'); },
        open: function (url) { call('open', {url: url}); },
        expand: function (url) { call('expand', {url: url}); },
        resize: function () { call('resize'); },
        playVideo: function (url) { call('playVideo', {url: url}); },
        storePicture: function (url) { call('storePicture', {url: url}); },
        setOrientationProperties: function (properties) { call('setOrientationProperties', properties); },
        useCustomClose: function () {}
    };
})();
