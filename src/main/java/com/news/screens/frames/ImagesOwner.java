package com.news.screens.frames;

import java.util.List;

/** Frame params that show images; their URLs can be fetched ahead. */
public interface ImagesOwner {
    List<String> getImageUrls();
}
