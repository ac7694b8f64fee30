package core.util;

/** common.util.LaunchState, read by Common as a Boolean, so both ask the one flag. */
public class LaunchState extends common.util.LaunchState {

    /**
     * The flag as a boxed Boolean, for callers that read it as an object.
     */
    public static Boolean getFirstLaunch() {
        return isFirstLaunch();
    }
}
