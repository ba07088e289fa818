package adrequest;

/**
 * Stand-in for the ad SDK's ad request, which no registry serves. It carries nothing, since the
 * stand-in ads are not fetched from anywhere.
 */
public class AdRequestInfo
{
    public static class Builder
    {
        public AdRequestInfo build()
        {
            return new AdRequestInfo();
        }
    }
}
