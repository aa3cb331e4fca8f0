package app.config;

/**
 * BASE_URL must end in "/" or ServiceFactory rejects it; ServiceFactory copies it once when its
 * class initializes.
 */
public final class ApiConfig {
    // API 服务的 Base URL
    public static String BASE_URL = "https://api.sample-service.example/";
}
