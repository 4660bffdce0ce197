/*
 * Builds the API addresses once, when the class loads, from the api.host property, so changing the
 * property later has no effect; host must end with a slash because the paths are appended to it
 * directly.
 */
package common;

/**
 * Addresses of the remote table API. They come from one host setting, -Dapi.host, which points
 * at the API stand-in on this machine (stubs/standin) unless a run sets it elsewhere.
 */
public class ApiConfig {
    public static final String host = System.getProperty("api.host", "http://localhost:8089/");
    /** The remote config table. */
    public static final String url = host + "config";
    /** The category table. */
    public static final String categoryUrl = host + "categories";
    /** The category table's search; ImageActivity appends the formula. */
    public static final String baseUrl = host + "categories?filterByFormula=";
}
