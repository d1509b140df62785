package com.news.annotation;

/**
 * Marker of the classes generated for a {@code Verifiable} model (named {@code <Model>_Verifier}); each
 * one has a static {@code verify(Verifiable, Map)} that VerifyTypeAdapterFactory looks up by name.
 */
public interface Verifier {
}
