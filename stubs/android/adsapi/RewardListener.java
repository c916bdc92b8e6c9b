// Stand-in for the ads SDK's reward listener.
package adsapi;

public interface RewardListener {
    void onUserEarnedReward();
}
