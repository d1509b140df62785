package com.news.screens.frames;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes the view holders of the view types that a frame type's frames report
 * ({@link Frame#getViewType()}); registered in {@link FrameRegistry} beside its {@link FrameFactory}.
 */
public interface FrameViewHolderFactory<VH extends FrameViewHolderRegistry.FrameViewHolder<?>> {
    String[] getViewTypes();

    VH makeViewHolder(LayoutInflater inflater, ViewGroup parent, String viewTypeId);
}
