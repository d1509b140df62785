package com.sylavel.newskit.remotemedia

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import androidx.annotation.XmlRes
import org.xmlpull.v1.XmlPullParser

/**
 * Allows the app itself, the system, and the packages that the xml resource lists as
 * `<caller package="..."/>`, when the package really runs under the calling uid.
 */
open class PackageValidatorImpl(
    private val context: Context,
    @XmlRes xmlResId: Int
) : PackageValidator {

    private val allowedPackages: Set<String> = readAllowedPackages(xmlResId)

    private fun readAllowedPackages(xmlResId: Int): Set<String> {
        val packages = mutableSetOf<String>()
        context.resources.getXml(xmlResId).use { parser ->
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "caller") {
                    parser.getAttributeValue(null, "package")?.let { packages += it }
                }
            }
        }
        return packages
    }

    override fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean {
        if (callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID) return true
        if (callingPackage !in allowedPackages) return false
        val packageUid = try {
            context.packageManager.getPackageUid(callingPackage, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return packageUid == callingUid
    }
}
