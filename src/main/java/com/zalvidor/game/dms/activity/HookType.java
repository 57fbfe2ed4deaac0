/*
 * Two library sources; DmsGameData.getHookType returns one of these ordinals.
 */
package com.zalvidor.game.dms.activity;

/**
 * Which Unity libraries the 3D game runs: the downloaded ones (hooked in by Boostrap) or the apk's own.
 */
public enum HookType {
    UseDownloadVersion,
    UseApkVersion
}
