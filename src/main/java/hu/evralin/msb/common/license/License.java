/*
 * Checks the licence with TrueLicense. No licence or keystore ships, so it runs in evaluation mode.
 */
package hu.evralin.msb.common.license;

import de.schlichtherle.license.DefaultCipherParam;
import de.schlichtherle.license.DefaultKeyStoreParam;
import de.schlichtherle.license.DefaultLicenseParam;
import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.LicenseManager;

import java.util.prefs.Preferences;

public class License {

    private LicenseContent content;

    /**
     * Stores the verified content in the field that isProLicense and getUserName read, so call
     * this first; if verification throws, the field keeps its earlier value, which is null at the
     * start.
     */
    public LicenseContent verifyLicense() {
        try {
            content = new LicenseManager(new DefaultLicenseParam("multiscoreboard", Preferences.userNodeForPackage(License.class),
                    new DefaultKeyStoreParam(License.class, "/publicCerts.store", "publicCert", null, null),
                    new DefaultCipherParam(null))).verify();
        } catch (Exception e) {}
        return content;
    }

    public boolean isProLicense() {
        // Pro only when the licence info equals "pro"; no licence gives false.
        return content != null && "pro".equals(content.getInfo());
    }

    public String getUserName() {
        // An empty name stands for no licence.
        return content == null ? "" : content.getHolder().getName();
    }
}
