package com.google.android.ump;

/**
 * Stand-in for the consent platform's request parameters, which no registry serves. No server is
 * asked, so the under-age tag changes nothing here.
 */
public class ConsentRequestParameters
{
    public static class Builder
    {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAge)
        {
            return this;
        }

        public ConsentRequestParameters build()
        {
            return new ConsentRequestParameters();
        }
    }
}
