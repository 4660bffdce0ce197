/* Stand-in for the ad SDK's ad request and its builder (an ad service, not rebuilt). */
package _0;

public class q0 {
    public q0(a builder) {
    }

    public static class a {
    }
}
