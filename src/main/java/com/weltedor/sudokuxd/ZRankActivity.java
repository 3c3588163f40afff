package com.weltedor.sudokuxd;

import android.app.Activity;
import android.os.Bundle;

import app.home.RankStore;
import app.home.RankView;

/**
 * Ranking screen: the RankView lists the best times of the level given as "LEVEL" (0 to 4), or of
 * level 2, the level the menus start on, when none is given.
 */
public class ZRankActivity extends Activity {

    public int level;

    public RankStore rankData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a LEVEL extra the list shows level 2, the same default ZGameActivity uses.
        level = getIntent().getIntExtra("LEVEL", 2);
        rankData = new RankStore(this);
        // Built last, once level and rankData are set on the activity it receives.
        setContentView(new RankView(this));
    }
}
