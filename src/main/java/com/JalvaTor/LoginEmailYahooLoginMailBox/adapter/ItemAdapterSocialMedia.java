/*
 * Reuses the login list's adapter unchanged except for how an entry's name is read.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox.adapter;

import android.content.Context;

import com.JalvaTor.LoginEmailYahooLoginMailBox.module.SocialMedia;

import java.util.List;

/**
 * Rows of the social media list, built as those of the login list.
 */
public class ItemAdapterSocialMedia extends ItemAdapterLogin {

    public ItemAdapterSocialMedia(Context context, List<Object> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(Object item) {
        // Only the cast differs: items must be SocialMedia or ads, and ads are never bound.
        return ((SocialMedia) item).getName();
    }
}
