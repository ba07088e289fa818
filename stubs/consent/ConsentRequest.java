package consent;

/**
 * Stand-in for the consent platform's request parameters, which no registry serves. No server is
 * asked, so the under-age tag changes nothing here.
 */
public class ConsentRequest
{
    public static class Builder
    {
        public Builder setTagForUnderAge(boolean tagForUnderAge)
        {
            return this;
        }

        public ConsentRequest build()
        {
            return new ConsentRequest();
        }
    }
}
