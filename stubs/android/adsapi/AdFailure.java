// Stand-in for the ads SDK's error reported when an ad fails to show.
package adsapi;

public class AdFailure {
}
