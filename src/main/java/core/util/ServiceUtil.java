package core.util;

/** The same check as common.util.ServiceUtil, under the name the receivers use. */
public class ServiceUtil extends common.util.ServiceUtil {
}
