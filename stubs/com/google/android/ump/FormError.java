package com.google.android.ump;

/**
 * Stand-in for the consent platform's error, which no registry serves. The stand-in platform never
 * fails, so none is made.
 */
public class FormError
{
}
