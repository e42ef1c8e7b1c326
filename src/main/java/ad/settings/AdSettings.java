/*
 * Holds remote flags that switch ad placements, ad networks and user features on or off, each with
 * a field default that remains whenever the JSON omits it. Gson fills a new instance from the
 * settings JSON, and copyFrom transfers every flag into an existing instance, so code holding that
 * instance sees the new values. toString renders all flags as indented text for logging.
 */
package ad.settings;

import ad.AdSettingsContract;

public class AdSettings implements AdSettingsContract {
    public boolean adInMenu = false;
    public boolean interstitialBeforeExit = true;
    public boolean admobEnabled = true;
    public boolean facebookEnabled = false;
    public boolean inmobiEnabled = false;
    public boolean rewardAdMirrorFrame = false;
    public boolean rewardAdBeforeExit = false;
    public boolean userFeedbackEnabled = true;
    public boolean userRequestMirrorFrame = false;
    public boolean autoSizeBannerInMain = true;
    public boolean autoSizeBannerInMainFirstLaunch = true;


    public AdSettings() {
    }

    /**
     * Copies all eleven flags; a new field must be added here as well, or copies keep its old
     * value. A null argument throws NullPointerException.
     */
    public void copyFrom(AdSettings settings) {
        this.admobEnabled = settings.admobEnabled;
        this.facebookEnabled = settings.facebookEnabled;
        this.inmobiEnabled = settings.inmobiEnabled;
        this.userFeedbackEnabled = settings.userFeedbackEnabled;
        this.userRequestMirrorFrame = settings.userRequestMirrorFrame;

        this.adInMenu = settings.adInMenu;
        this.interstitialBeforeExit = settings.interstitialBeforeExit;
        this.rewardAdMirrorFrame = settings.rewardAdMirrorFrame;
        this.rewardAdBeforeExit = settings.rewardAdBeforeExit;

        this.autoSizeBannerInMain = settings.autoSizeBannerInMain;
        this.autoSizeBannerInMainFirstLaunch = settings.autoSizeBannerInMainFirstLaunch;
    }

    public boolean isUserRequestMirrorFrame() {
        return userRequestMirrorFrame;
    }

    @Override
    public String toString() {
        // The arguments must follow the order of the %b slots, which group flags by display
        // section rather than by field order; all eleven flags appear once.
        return String.format("\nInterstitial before exit: %b" +
                        "\n\t- Admob: %b\n\t- Facebook: %b\n\t- Inmobi: %b" +
                        "\nAd in menu: %b \nReward ad for mirror frame: %b\n\t- Reward ad before exit: %b" +
                        "\nFunction: \n\t- UserFeedback: %b\n\t- User Request mirror frame: %b" +
                        "\nBanner in main: \n\t- EnableAutoSizeOfBannerInMain: %b" +
                        "\n\t- EnableAutoSizeOfBannerInMainFirstLaunch: %b",
                interstitialBeforeExit, admobEnabled, facebookEnabled , inmobiEnabled,
                adInMenu, rewardAdMirrorFrame, rewardAdBeforeExit,
                userFeedbackEnabled, userRequestMirrorFrame,
                autoSizeBannerInMain, autoSizeBannerInMainFirstLaunch);
    }

    public boolean isRewardAdBeforeExit() {
        return rewardAdBeforeExit;
    }


}
