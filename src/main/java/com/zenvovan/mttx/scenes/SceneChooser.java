/*
 * Maps a scene number to a new filter instance on each call; any number outside the four known
 * scenes falls back to the allow-all morning filter.
 */
package com.zenvovan.mttx.scenes;

import com.zenvovan.mttx.AppConst;

public class SceneChooser {
  public static ScenesFilter scenesFilter(int sceneNumber) {
    switch (sceneNumber) {
      case AppConst.GOOD_MORNING_SCENE:
        return new GoodMorningScene();
      case AppConst.DINNER_TIME_SCENE:
        return new DinnerTimeScene();
      case AppConst.GOOD_NIGHT_SCENE:
        return new GoodNightScene();
      case AppConst.MOVIE_NIGHT_SCENE:
        return new MovieNightScene();
      default:
        return new GoodMorningScene();
    }
  }
}
