package com.news.screens.frames;

import java.util.Set;

/** Frame params that link to screens; their ids are fetched along with the container. */
public interface ScreenOwner {
    Set<String> getScreenIds();
}
