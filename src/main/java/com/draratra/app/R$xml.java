/*
 * Int identifiers for xml entries: backup_rules, data_extraction_rules and provider_paths.
 */
package com.draratra.app;

public final class R$xml {
    public static final int backup_rules = 2132082689;

    public static final int data_extraction_rules = 2132082690;

    public static final int provider_paths = 2132082698;

    private R$xml() {}
}
