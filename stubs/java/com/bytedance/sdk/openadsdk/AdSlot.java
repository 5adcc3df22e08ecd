// Stand-in for the ad network SDK's AdSlot (an ad request); ad services are not rebuilt.
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for. Image size and deep links do not matter to the stand-in's plain ads. */
public class AdSlot {
    String codeId = "";
    int adCount = 1;
    float expressWidth;
    float expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        // In dp; height 0 lets the ad choose.
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
