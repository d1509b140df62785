package com.sylavel.newskit.ui.pdf;

import com.sylavel.newskit.ui.pdf.renderer.PdfPageRenderer;

import dagger.internal.DaggerGenerated;

/**
 * Written by hand in the style of Dagger's output: sets the protected renderer field of
 * [PdfActivity] for the PDF subcomponent, which lives in another package.
 */
@DaggerGenerated
public final class PdfActivity_MembersInjector {
  private PdfActivity_MembersInjector() {
  }

  public static void injectPdfPageRenderer(PdfActivity instance, PdfPageRenderer pdfPageRenderer) {
    instance.pdfPageRenderer = pdfPageRenderer;
  }
}
