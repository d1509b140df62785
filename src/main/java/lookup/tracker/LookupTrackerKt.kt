package lookup.tracker

import ic.e_2
import kb.e0_2
import sb.b_2
import sb.c_2

/**
 * The scope owner's fully qualified name is passed on as the package name for the lookup.
 */
fun c_2.record(from: b_2, scopeOwner: e0_2, name: e_2) {
    val scopeFqName = scopeOwner.fqName.asString()
    val nameAsString = name.asString()
    recordPackageLookup(
            from = from,
            packageFqName = scopeFqName,
            name = nameAsString,
    )
}

fun c_2.record(from: b_2, scopeOwner: kb.b_2, name: e_2) {
    // Returns before touching the location when the receiver is the c_2.a_2 instance.
    if (this === c_2.a_2) return
    // Only the location is read; nothing is recorded here
    from.location
}

fun c_2.recordPackageLookup(from: b_2, packageFqName: String, name: String) {
    if (this === c_2.a_2) return
    // Only the location is read; nothing is recorded here
    from.location
}
