package vastelements

import ads.vast.linear.Verification

/** A VAST Extension element: the ad verifications it carries. */
class ExtensionElement(val adVerifications: MutableList<Verification>?)
