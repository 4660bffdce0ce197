/* Stand-in for the ad SDK's ad load error (an ad service, not rebuilt). */
package _0;

public class hn {
}
