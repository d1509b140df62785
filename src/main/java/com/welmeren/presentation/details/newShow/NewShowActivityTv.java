/*
 * Hosts the TV show detail page. launch and launchWithEndpoint pack a tile, plus an optional
 * endpoint and section id, into the intent. onCreate reads them back and places a NewShowFragment
 * in the container. inject builds the Dagger component and view model, which the fragment can
 * reach through getComponent. A result carrying REQUEST_CODE makes the view model reload the show.
 */
package com.welmeren.presentation.details.newShow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welmeren.common.SSApplication;
import com.welmeren.common.data.models.base.ShowPayload;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.zensario.tsliveen.R;

import base.BaseTvActivity;

import databinding.NewShowBinding;

import di.ViewModelHelper;
import di.ViewModelResolver;

import showpage.NewShowComponent;
import showpage.NewShowFragment;

import showviewmodel.NewShowViewModel;

public class NewShowActivityTv extends BaseTvActivity implements ViewModelHelper.ComponentProvider {

    private static final int REQUEST_CODE = 2031;
    private NewShowComponent component;
    private NewShowViewModel viewModel;


    /**
     * Uses the typed getParcelable on Android 13 (TIRAMISU) and later, and the older untyped
     * overload below that.
     */
    private TileItemUiModel readTile(Bundle args) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            return args.getParcelable("TILE", TileItemUiModel.class);
        } else {
            return args.getParcelable("TILE");
        }
    }

    public static void launch(Context context, TileItemUiModel tile) {
        Intent intent = new Intent(context, NewShowActivityTv.class);
        intent.putExtra("TILE", tile);
        context.startActivity(intent);
    }

    public static void launchWithEndpoint(Context context, TileItemUiModel tile,
                                          String endpoint, String sectionId) {
        Intent intent = new Intent(context, NewShowActivityTv.class);
        intent.putExtra("TILE", tile);
        intent.putExtra("ENDPOINT_FROM_RESPONSE", endpoint);
        intent.putExtra("SECTION_ID", sectionId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads on any result code, including a cancel, as long as the request code matches.
        if (requestCode == REQUEST_CODE) {
            viewModel.reloadShow();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String endpointFromResponse = null;
        String sectionId = null;

        Bundle args = getIntent().getExtras();
        TileItemUiModel tile = null;

        if (args != null) {
            tile = readTile(args);

            // Both extras are absent when started through launch, so getString returns null for
            // them.
            endpointFromResponse = args.getString("ENDPOINT_FROM_RESPONSE");
            sectionId = args.getString("SECTION_ID");
        }

        // viewModel is assigned in inject, so inject must already have run at this point or this
        // line throws.
        viewModel.tile = tile;

        NewShowBinding binding = NewShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On recreation the fragment manager restores the existing fragment, so one is added only
        // on a fresh start. With no tile, nothing is added and the container stays empty.
        if (savedInstanceState == null && tile != null) {
            getSupportFragmentManager()
                    .p()
                    .p(R.id.fragment_container,
                            NewShowFragment
                                    .newInstance(new ShowPayload(tile),
                                            endpointFromResponse, sectionId, getIntent()))
                    .h();
        }
    }

    @Override
    public void inject() {
        component = DaggerNewShowComponent.builder()
                .appComponent(SSApplication.getAppComponent(this))
                .build();
        component.injectShowActivity(this);
        viewModel = ViewModelResolver.resolve(NewShowViewModel.class, component, this);
    }

    @Override
    public NewShowComponent getComponent() {
        return component;
    }
}
