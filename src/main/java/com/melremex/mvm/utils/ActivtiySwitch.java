/*
 * Opens the detail screen that matches a recommendation item. The first three characters of
 * proType pick the target activity, and pid is passed as that screen's id extra. Each branch also
 * tags the intent with its own fixed fromAct code. A proType that starts with none of 001 to 005
 * starts nothing.
 */
package com.melremex.mvm.utils;

import android.app.Activity;
import android.content.Intent;

import com.melremex.mvm.activity.home.ActorDetailsActivity;
import com.melremex.mvm.activity.home.AdvertDetailActivity;
import com.melremex.mvm.activity.home.GameDeatailActivity;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.activity.home.NovelDetailsActivity;
import com.melremex.mvm.activity.home.WantDetailsActivity;
import com.melremex.mvm.bean.RecommendBean;

public class ActivtiySwitch {

    /**
     * Requires non-null data and proType. Only startsWith is checked, so any code beginning with a
     * known family prefix is routed by that prefix alone.
     */
    public static void switchToActivity(Activity context,RecommendBean.DataBean data){
        if(data.proType.startsWith("001")){
            Intent intent = null;
            // Only 00102 goes to the game screen. Every other 001 code, including ones not listed,
            // opens the goods screen, and only 00101 and 00103 add a klokVedio extra.
            if("00102".equals(data.proType)){//00102 game
                intent= new Intent(context,GameDeatailActivity.class);
                intent.putExtra("gameId", data.pid);
            }else{
                intent = new Intent(context,GoodsDetailsActivity.class);
                intent.putExtra("productId", data.pid);
                if("00101".equals(data.proType)){//00101   vedio
                    intent.putExtra("klokVedio","vedio");
                }else if ("00103".equals(data.proType)) {
                    intent.putExtra("klokVedio","klok");
                }
            }
            // All 001 codes share fromAct "1011", whichever of the two screens was chosen.
            intent.putExtra("fromAct", "1011");
            context.startActivity(intent);
        }else if(data.proType.startsWith("002")){

            Intent  intent = new Intent(context,NovelDetailsActivity.class);
            // Prefixing "" makes worksId a String whatever type pid has, while the other branches
            // pass pid with its own type.
            intent.putExtra("worksId", "" + data.pid);
            intent.putExtra("fromAct", "2000");
            context.startActivity(intent);
        }else if(data.proType.startsWith("003")){

            Intent intent = new Intent(context, ActorDetailsActivity.class);
            intent.putExtra("personnelId", data.pid);
            intent.putExtra("fromAct", "3000");
            context.startActivity(intent);
        }else if(data.proType.startsWith("004")){

            Intent intent = new Intent(context, AdvertDetailActivity.class);
            intent.putExtra("id", data.pid);
            // The advert screen also gets the full proType, not just the 004 prefix.
            intent.putExtra("worksType", data.proType);
            intent.putExtra("fromAct","4011");
            context.startActivity(intent);
        }else if(data.proType.startsWith("005")){

            Intent intent = new Intent(context, WantDetailsActivity.class);
            intent.putExtra("ideaId", data.pid);
            intent.putExtra("fromAct","5000");
            context.startActivity(intent);
        }
    }
}
