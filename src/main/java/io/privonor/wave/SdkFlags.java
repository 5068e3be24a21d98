/*
 * One process-wide static flag, which is false until some code assigns it.
 */
package io.privonor.wave;

public abstract class SdkFlags {

    public static boolean enabled;
}
