// Stand-in for Huawei's ads install-referrer API (served only from Huawei's own repository), which the Branch
// SDK links against: only the members Branch calls. No AppGallery referrer service is rebuilt, so a connection
// reports the service unavailable, as on a device without AppGallery, and Branch goes on without its referrer.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public abstract class InstallReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer();

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient() {
                @Override
                public void startConnection(InstallReferrerStateListener listener) {
                    listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
                }

                @Override
                public void endConnection() {
                }

                @Override
                public ReferrerDetails getInstallReferrer() {
                    throw new IllegalStateException("no AppGallery connection for " + context.getPackageName());
                }
            };
        }
    }
}
