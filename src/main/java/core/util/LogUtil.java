package core.util;

/** The same logger as common.util.LogUtil, under the name the extensions, receivers and services use. */
public class LogUtil extends common.util.LogUtil {
}
