/*
 * Gives typed access to the news_article_item layout, an image and a title text under a
 * LinearLayoutCompat root. The inflate overloads create the tree and delegate to bind. bind
 * resolves both children by id and throws on the first one it cannot find, so a returned binding
 * always holds non-null views.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class NewsArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView newsImage;

  @NonNull
  public final AppCompatTextView title;

  private NewsArticleItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView newsImage, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.newsImage = newsImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins parent only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any failed lookup breaks out with id still set to
    // the id being searched. If news_image is missing, title is never looked up and the exception
    // reports news_image's resource name.
    missingId: {
      id = R.id.news_image;
      AppCompatImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewsArticleItemBinding((LinearLayoutCompat) rootView, newsImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
