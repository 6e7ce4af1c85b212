package com.ralralio.qingpu.smarttools.v2.feature.activity.ota;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

import no.nordicsemi.android.dfu.internal.ArchiveInputStream;

/**
 * An app process runs in "/": the DFU library names a ZIP entry by its canonical path relative to
 * the working directory without its first character, which is the entry's own name there only.
 * This gives the library the entry names it gets on a phone while the tests run elsewhere.
 */
@Implements(value = ArchiveInputStream.class, isInAndroidSdk = false)
public class AndroidWorkingDirectory {

    @Implementation
    protected String validateFilename(String filename, String intendedDir) throws IOException {
        String path = new File(new File("/", intendedDir), filename).getCanonicalPath();
        if (!path.startsWith(new File("/", intendedDir).getCanonicalPath())) {
            throw new IllegalStateException("File is outside extraction target directory.");
        }
        return path.substring(1);
    }
}
