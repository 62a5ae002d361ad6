/*
 * Int identifiers for raw entries; keep, third_party_licenses and third_party_license_metadata
 * each get one.
 */
package com.draratra.app;

public final class R$raw {
    public static final int keep = 2131820545;

    public static final int third_party_license_metadata = 2131820563;

    public static final int third_party_licenses = 2131820564;

    private R$raw() {}
}
