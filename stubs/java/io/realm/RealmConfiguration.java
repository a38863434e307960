/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): names the
 * in-memory store a Realm opens ("default.realm" unless name() says otherwise).
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    private final File folder;
    private final String fileName;

    private RealmConfiguration(Builder builder) {
        this.folder = builder.folder;
        this.fileName = builder.fileName;
    }

    public String getRealmFileName() {
        return fileName;
    }

    public String getPath() {
        return new File(folder, fileName).getAbsolutePath();
    }

    /**
     * Only the folder and file name are set here; the real builder also takes a schema version, a
     * migration and an encryption key.
     */
    public static class Builder {

        private final File folder;
        private String fileName = Realm.DEFAULT_REALM_NAME;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
            this.folder = context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
