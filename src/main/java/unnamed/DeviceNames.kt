package unnamed

/**
 * The name shown for a saved TV: its service name with the spaces NSD escapes as \032 restored.
 */
fun displayName(actualName: String?): CharSequence = actualName.orEmpty().replace("\\032", " ")

/**
 * The service name NSD announces a saved TV under, without the " (2)" it appends on a name clash.
 */
fun String.serviceNameOf(): String = replace(Regex(" \\(\\d+\\)$"), "")
