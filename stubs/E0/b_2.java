package E0;

/**
 * Stand-in for the ad SDK's ad error, which no registry serves; a() gives its code.
 */
public class b_2
{
    private final int code;

    public b_2(int code)
    {
        this.code = code;
    }

    public int a()
    {
        return code;
    }
}
