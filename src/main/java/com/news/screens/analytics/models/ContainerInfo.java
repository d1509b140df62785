package com.news.screens.analytics.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * What a screen or article shows, for analytics events (ScreenLoaded) and the screens that send them.
 */
public class ContainerInfo implements Serializable {

    /** How the user got to the container. */
    public enum SourceInitiation {
        USER,
        SYSTEM
    }

    @Nullable public String type;
    @Nullable public String id;
    @Nullable public String theater;
    @Nullable public ContainerInfo parent;
    @Nullable public String title;
    @Nullable public String domain;
    @Nullable public String label;
    @Nullable public String publishDate;
    @Nullable public String shareUrl;
    @Nullable public String template;
    @Nullable public List<String> authors;
    @Nullable public List<String> tags;
    @NonNull public SourceInitiation sourceInitiation = SourceInitiation.USER;

    public ContainerInfo() {
    }

    public ContainerInfo(@Nullable String type, @Nullable String id, @Nullable String theater) {
        this(type, id, theater, null);
    }

    public ContainerInfo(@Nullable String type, @Nullable String id, @Nullable String theater,
                         @Nullable ContainerInfo parent) {
        this.type = type;
        this.id = id;
        this.theater = theater;
        this.parent = parent;
    }

    public ContainerInfo(@Nullable ContainerInfo from) {
        if (from == null) return;
        type = from.type;
        id = from.id;
        theater = from.theater;
        parent = from.parent;
        title = from.title;
        domain = from.domain;
        label = from.label;
        publishDate = from.publishDate;
        shareUrl = from.shareUrl;
        template = from.template;
        authors = from.authors;
        tags = from.tags;
        sourceInitiation = from.sourceInitiation;
    }
}
