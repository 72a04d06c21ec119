/*
 * Holds a public static skip flag that any code can set and read.
 */
package mobi.ixlarel.library.core.ads;

public class AdAppOpen {
    public static boolean skip;
}
