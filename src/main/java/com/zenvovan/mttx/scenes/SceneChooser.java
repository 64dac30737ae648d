package com.zenvovan.mttx.scenes;

public class SceneChooser {
  public static ScenesFilter scenesFilter(int sceneNumber) {
    switch (sceneNumber) {
      case 0:
        return new GoodMorningScene();
      case 1:
        return new DinnerTimeScene();
      case 2:
        return new GoodNightScene();
      case 3:
        return new MovieNightScene();
      // Any unknown scene number, including a negative one, falls back to allowing everything.
      default:
        return new GoodMorningScene();
    }
  }
}
