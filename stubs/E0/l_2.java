package E0;

/**
 * Stand-in for the ad SDK's load error, which no registry serves; a() gives its code.
 */
public class l_2 extends b_2
{
    public l_2(int code)
    {
        super(code);
    }
}
