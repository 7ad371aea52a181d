/*
 * Stand-in for Realm's RealmConfiguration: names the Realm file (default.realm in the files
 * directory of the Context given to Realm.init). The in-memory stand-in keeps one store per file
 * path, so a configuration with the same path opens the same data.
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    final String path;

    RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {

        private final File directory;

        public Builder() {
            Context context = Realm.applicationContext;
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = context.getFilesDir();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, "default.realm").getAbsolutePath());
        }
    }
}
