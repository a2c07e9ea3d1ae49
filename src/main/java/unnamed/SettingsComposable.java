/*
 * Draws one of three groups of settings rows in Jetpack Compose, chosen by the id byte: theme,
 * start-screen, keep-screen-on and save-history rows; an audio-offload switch; or update-check,
 * auto-update and changelog rows. Each pass reads current values from the holder's SettingsState.
 * Click handlers are built once per view model and stored in composer slots, so later passes reuse
 * them. Icons not supplied by helper classes are built from path commands on first use and kept in
 * static caches. The slot reads and writes run in a fixed order on every pass, because the
 * composer matches remembered values by position.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import ca.pritanex.umihi.music.R;

import kotlin.Unit;

/**
 * Called with the composer and the change flags, and returns Unit after a drawn or skipped pass.
 */
public final class SettingsComposable implements TwoArgFunction {
	/**
	 * Selects the branch in invoke: 0 for the theme group, 1 for the audio-offload switch, and any
	 * other value for the update group, including the 2 set by the two-argument constructor.
	 */
	public final byte id;
	/**
	 * Every branch casts this to ViewStateHolder to reach its SettingsState, so a holder of
	 * another ViewState type makes those casts throw ClassCastException.
	 */
	public final ViewState holder;
	/**
	 * Receiver of every click and toggle handler built here, and the key passed to
	 * composer.changed before each handler is remembered.
	 */
	public final SettingsViewModel viewModel;

	/**
	 * Always picks the update group, since id is fixed at 2 and invoke has no case 2.
	 */
	public SettingsComposable(SettingsViewModel viewModel, ViewState holder) {
		this.id = 2;
		this.viewModel = viewModel;
		this.holder = holder;
	}

	/**
	 * Lets the caller pick the group: an id of 0 or 1 selects its own case, and any other value
	 * selects the update group.
	 */
	public SettingsComposable(ViewState holder, SettingsViewModel viewModel, byte id) {
		this.id = id;
		this.holder = holder;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object composerObject, Object changedObject) {
		byte id = this.id;
		Object result = Unit.INSTANCE;
		// The value rememberedValue gives for a slot never written; it is compared by identity
		// below to tell a first pass from a later one.
		Object empty = Composer.Companion.getEmpty();
		ViewState holder = this.holder;
		switch (id) {
			case 0: {
				Composer composer = (Composer) composerObject;
				int intValue = (Integer) changedObject;
				// Only the low two bits of the flags matter here. Bit 0 is passed on, and the
				// first argument is false only when the bits are exactly 2 (flags 6 gives 6 & 3 =
				// 2, so false). When shouldExecute refuses, the group is skipped instead of
				// redrawn.
				if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
					String title = StringResources.stringResource(R.string.theme, composer);
					SettingsState source = ((ViewStateHolder) holder).source;
					// Ordinal 0 maps to the system label, 1 to dark and 2 to light.
					int ordinal = source.type.ordinal();
					// Labeled block, so that an unmatched ordinal can leave both mappings and all
					// four rows at once; the block ends in return result, so the code after it
					// runs only on that early exit.
					content: {
						int typeLabelRes;
						if (ordinal != 0) {
							if (ordinal != 1) {
								if (ordinal != 2) {
									// If this call returns rather than throwing, break content
									// skips every row and invoke returns null.
									WhenErrors.noBranchMatched();
									break content;
								}
								typeLabelRes = R.string.theme_light;
							} else {
								typeLabelRes = R.string.theme_dark;
							}
						} else {
							typeLabelRes = R.string.theme_system;
						}
						String typeLabel = StringResources.stringResource(typeLabelRes, composer);
						// Same three-way choice as for the label, so the two agree; for example,
						// ordinal 1 gives the dark label above and DarkThemeIcon here.
						int typeOrdinal = source.type.ordinal();
						ImageVector typeIcon;
						if (typeOrdinal != 0) {
							if (typeOrdinal != 1) {
								if (typeOrdinal != 2) {
									WhenErrors.noBranchMatched();
									break content;
								}
								typeIcon = LightThemeIcon.icon();
							} else {
								typeIcon = DarkThemeIcon.icon();
							}
						} else {
							typeIcon = SettingRows.systemThemeIcon();
						}
						SettingsViewModel viewModel = this.viewModel;
						// changed records viewModel in the next slot and reports whether it
						// differs from the last pass. Together with the empty check, this builds
						// the handler on the first pass or after the view model is replaced, and
						// otherwise reuses the stored one, so the row gets the same handler
						// instance across passes.
						boolean changed = composer.changed(viewModel);
						Object slot = composer.rememberedValue();
						if (changed || slot == empty) {
							slot = new SettingsDialogAction(viewModel, (byte) 0);
							composer.updateRememberedValue(slot);
						}
						// The cast to Action holds because only a SettingsDialogAction is ever
						// stored in this slot.
						ClickableRows.actionRow(title, typeLabel, typeIcon, null, (Action) slot, composer, 0, 24);
						SettingDivider.draw(0, composer);
						String startScreenTitle = StringResources.stringResource(R.string.start_screen_title, composer);
						String startScreenSummary = StringResources.stringResource(R.string.start_screen_summary, composer);
						ImageVector icon = StartScreenIcon.icon();
						// Each row repeats the changed-then-rememberedValue pair. The composer
						// pairs them by call order, so removing or reordering one shifts every
						// later slot.
						boolean changed2 = composer.changed(viewModel);
						Object slot2 = composer.rememberedValue();
						if (changed2 || slot2 == empty) {
							// Same handler class as the theme row but with selector 4, so this
							// row's click takes a different path in SettingsDialogAction.
							slot2 = new SettingsDialogAction(viewModel, (byte) 4);
							composer.updateRememberedValue(slot2);
						}
						ClickableRows.actionRow(startScreenTitle, startScreenSummary, icon, null, (Action) slot2, composer, 0, 24);
						SettingDivider.draw(0, composer);
						String keepScreenOnTitle = StringResources.stringResource(R.string.keep_screen_on, composer);
						String keepScreenOnSummary = StringResources.stringResource(R.string.keep_screen_on_summary, composer);
						// Static cache shared by all instances: the first pass that reaches this
						// row builds the "mobile" vector and stores it, and later passes go
						// straight to the switch row.
						ImageVector mobileIcon = MobileIconCache.cached;
						if (mobileIcon == null) {
							// 24 by 24 size and viewport, filled solid black; the builder's
							// remaining arguments are passed as constants.
							VectorIconBuilder builder = new VectorIconBuilder("mobile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
							SolidFill fill = new SolidFill(Colors.BLACK);
							VectorPathBuilder path = VectorPaths.startAt(7.0F, 23.0F);
							path.quadTo(6.18F, 23.0F, 5.59F, 22.41F);
							path.reflectiveQuadTo(5.0F, 21.0F);
							path.verticalLineTo(3.0F);
							path.quadTo(5.0F, 2.17F, 5.59F, 1.59F);
							path.reflectiveQuadTo(7.0F, 1.0F);
							path.horizontalLineTo(17.0F);
							path.quadToRelative(0.82F, 0.0F, 1.41F, 0.59F);
							path.reflectiveQuadTo(19.0F, 3.0F);
							path.verticalLineTo(6.1F);
							path.quadToRelative(0.45F, 0.18F, 0.73F, 0.55F);
							path.reflectiveQuadTo(20.0F, 7.5F);
							path.verticalLineToRelative(2.0F);
							path.quadToRelative(0.0F, 0.47F, -0.27F, 0.85F);
							path.reflectiveQuadTo(19.0F, 10.9F);
							path.verticalLineTo(21.0F);
							path.quadToRelative(0.0F, 0.82F, -0.59F, 1.41F);
							// The helper closes the outer outline through 17,23 and 7,23 before
							// the second subpath starts at the moveTo below.
							PathSegments.closeBottom(path, 17.0F, 23.0F, 7.0F);
							path.moveTo(12.71F, 5.71F);
							path.quadTo(13.0F, 5.43F, 13.0F, 5.0F);
							path.reflectiveQuadTo(12.71F, 4.29F);
							path.reflectiveQuadTo(12.0F, 4.0F);
							path.reflectiveQuadTo(11.29F, 4.29F);
							path.reflectiveQuadTo(11.0F, 5.0F);
							path.reflectiveQuadToRelative(0.29F, 0.71F);
							VectorPaths.finishPath(path, 12.0F, 6.0F, 12.71F, 5.71F);
							// Only the path's nodes are handed to the builder, with the single
							// black fill.
							VectorIconBuilder.addPath(builder, path.nodes, fill);
							mobileIcon = builder.build();
							MobileIconCache.cached = mobileIcon;
						}
						// The switch shows the stored keepScreenOn value. Toggling calls
						// updateKeepScreenOnSetting on the view model through the bound reference;
						// nothing here changes the value.
						boolean keepScreenOn = source.keepScreenOn;
						boolean changed3 = composer.changed(viewModel);
						Object slot3 = composer.rememberedValue();
						if (changed3 || slot3 == empty) {
							// Names the view model method and its descriptor. The leading 1
							// matches the single boolean parameter in that descriptor, while the
							// checkForUpdates reference below, which has no parameters, passes 0.
							slot3 = new BoundMethodRef(1, viewModel, SettingsViewModel.class, "updateKeepScreenOnSetting",
									"updateKeepScreenOnSetting(Z)V", 0, (byte) 15);
							composer.updateRememberedValue(slot3);
						}
						SettingRows.switchRow(keepScreenOnTitle, keepScreenOnSummary, mobileIcon, keepScreenOn, (ValueAction) slot3, composer, 0);
						SettingDivider.draw(0, composer);
						String saveHistoryTitle = StringResources.stringResource(R.string.save_history_title, composer);
						String saveHistorySummary = StringResources.stringResource(R.string.save_history_summary, composer);
						// Same build-once cache as the mobile icon, here for the "history" vector,
						// whose path holds two closed subpaths.
						ImageVector historyIcon = HistoryIconCache.cached;
						if (historyIcon == null) {
							VectorIconBuilder builder = new VectorIconBuilder("history", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
							SolidFill fill = new SolidFill(Colors.BLACK);
							VectorPathBuilder path = VectorPaths.startAt(12.0F, 21.0F);
							path.quadTo(8.85F, 21.0F, 6.43F, 19.09F);
							path.quadTo(4.0F, 17.18F, 3.28F, 14.2F);
							path.quadTo(3.18F, 13.83F, 3.43F, 13.51F);
							path.reflectiveQuadTo(4.1F, 13.15F);
							path.quadTo(4.5F, 13.1F, 4.83F, 13.3F);
							path.reflectiveQuadToRelative(0.45F, 0.6F);
							path.quadToRelative(0.6F, 2.25F, 2.47F, 3.68F);
							path.reflectiveQuadTo(12.0F, 19.0F);
							path.quadToRelative(2.93F, 0.0F, 4.96F, -2.04F);
							path.quadTo(19.0F, 14.93F, 19.0F, 12.0F);
							path.quadTo(19.0F, 9.07F, 16.96F, 7.04F);
							path.reflectiveQuadTo(12.0F, 5.0F);
							path.quadTo(10.28F, 5.0F, 8.78F, 5.8F);
							path.reflectiveQuadTo(6.25F, 8.0F);
							path.horizontalLineTo(8.0F);
							path.quadTo(8.43F, 8.0F, 8.71F, 8.29F);
							path.reflectiveQuadTo(9.0F, 9.0F);
							path.quadTo(9.0F, 9.42F, 8.71F, 9.71F);
							path.reflectiveQuadTo(8.0F, 10.0F);
							path.horizontalLineTo(4.0F);
							path.quadTo(3.58F, 10.0F, 3.29F, 9.71F);
							path.reflectiveQuadTo(3.0F, 9.0F);
							path.verticalLineTo(5.0F);
							path.quadTo(3.0F, 4.57F, 3.29F, 4.29F);
							path.reflectiveQuadTo(4.0F, 4.0F);
							path.reflectiveQuadTo(4.71F, 4.29F);
							path.reflectiveQuadTo(5.0F, 5.0F);
							path.verticalLineTo(6.35F);
							path.quadTo(6.28F, 4.75F, 8.11F, 3.88F);
							path.reflectiveQuadTo(12.0F, 3.0F);
							path.quadToRelative(1.88F, 0.0F, 3.51F, 0.71F);
							path.reflectiveQuadToRelative(2.85F, 1.93F);
							path.reflectiveQuadToRelative(1.93F, 2.85F);
							path.reflectiveQuadTo(21.0F, 12.0F);
							path.reflectiveQuadToRelative(-0.71F, 3.51F);
							path.reflectiveQuadToRelative(-1.93F, 2.85F);
							path.reflectiveQuadToRelative(-2.85F, 1.93F);
							path.reflectiveQuadTo(12.0F, 21.0F);
							path.close();
							path.moveToRelative(1.0F, -9.4F);
							path.lineToRelative(2.5F, 2.5F);
							path.quadToRelative(0.28F, 0.28F, 0.28F, 0.7F);
							path.quadToRelative(0.0F, 0.43F, -0.28F, 0.7F);
							path.reflectiveQuadToRelative(-0.7F, 0.28F);
							path.reflectiveQuadTo(14.1F, 15.5F);
							path.lineTo(11.3F, 12.7F);
							path.quadTo(11.15F, 12.55F, 11.08F, 12.36F);
							path.reflectiveQuadTo(11.0F, 11.98F);
							path.verticalLineTo(8.0F);
							path.quadTo(11.0F, 7.57F, 11.29F, 7.29F);
							path.reflectiveQuadTo(12.0F, 7.0F);
							path.reflectiveQuadToRelative(0.71F, 0.29F);
							path.reflectiveQuadTo(13.0F, 8.0F);
							path.verticalLineToRelative(3.6F);
							path.close();
							VectorIconBuilder.addPath(builder, path.nodes, fill);
							historyIcon = builder.build();
							HistoryIconCache.cached = historyIcon;
						}
						boolean historyEnabled = source.historyEnabled;
						boolean changed4 = composer.changed(viewModel);
						Object slot4 = composer.rememberedValue();
						if (changed4 || slot4 == empty) {
							// Toggle handler with selector 2; the auto-update switch uses the same
							// class with selector 6.
							slot4 = new SettingToggle(viewModel, (byte) 2);
							composer.updateRememberedValue(slot4);
						}
						SettingRows.switchRow(saveHistoryTitle, saveHistorySummary, historyIcon, historyEnabled, (ValueAction) slot4, composer, 0);
						// Normal exit for this group after all four rows, returning Unit.
						return result;
					}
					// Reached only through break content.
					result = null;
				} else {
					// The flags allowed a skip, so the composer jumps past this group and the rows
					// drawn on the last pass remain.
					composer.skipToGroupEnd();
				}
				return result;
			}
			case 1: {
				Composer composer2 = (Composer) composerObject;
				int intValue2 = (Integer) changedObject;
				// Same flag test as in the theme group.
				if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
					String title = StringResources.stringResource(R.string.enable_audio_offload, composer2);
					String summary = StringResources.stringResource(R.string.audio_offload_summary, composer2);
					ImageVector icon = OffloadIcons.icon();
					// The switch state is read fresh from the holder's source on each executed
					// pass.
					boolean audioOffload = ((ViewStateHolder) holder).source.audioOffload;
					SettingsViewModel viewModel = this.viewModel;
					boolean changed = composer2.changed(viewModel);
					Object slot = composer2.rememberedValue();
					if (changed || slot == empty) {
						// Built once per view model like the other handlers; toggling calls
						// updateAudioOffloadSetting with the new boolean.
						slot = new BoundMethodRef(1, viewModel, SettingsViewModel.class, "updateAudioOffloadSetting", "updateAudioOffloadSetting(Z)V", 0,
								(byte) 16);
						composer2.updateRememberedValue(slot);
					}
					SettingRows.switchRow(title, summary, icon, audioOffload, (ValueAction) slot, composer2, 0);
				} else {
					composer2.skipToGroupEnd();
				}
				return result;
			}
			// Reached for id 2, which the two-argument constructor sets, and for any id other than
			// 0 or 1.
			default: {
				Composer composer3 = (Composer) composerObject;
				int intValue3 = (Integer) changedObject;
				if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
					String title = StringResources.stringResource(R.string.check_for_updates, composer3);
					String summary = StringResources.stringResource(R.string.check_for_updates_summary, composer3);
					ImageVector updateIcon = UpdateIcons.icon();
					SettingsViewModel viewModel = this.viewModel;
					boolean changed = composer3.changed(viewModel);
					Object slot = composer3.rememberedValue();
					if (changed || slot == empty) {
						// Bound to the no-argument checkForUpdates, so a tap on this row calls it
						// directly on the view model.
						slot = new BoundActionRef(0, viewModel, SettingsViewModel.class, "checkForUpdates", "checkForUpdates()V", 0, (byte) 28);
						composer3.updateRememberedValue(slot);
					}
					ClickableRows.actionRow(title, summary, updateIcon, null, (Action) slot, composer3, 0, 24);
					SettingDivider.draw(0, composer3);
					String autoUpdateTitle = StringResources.stringResource(R.string.auto_update_check_title, composer3);
					String autoUpdateSummary = StringResources.stringResource(R.string.auto_update_check_summary, composer3);
					// Build-once cache for the "autorenew" vector, using the same scheme as the
					// other icons.
					ImageVector autorenewIcon = AutorenewIconCache.cached;
					if (autorenewIcon == null) {
						VectorIconBuilder builder = new VectorIconBuilder("autorenew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
						SolidFill fill = new SolidFill(Colors.BLACK);
						VectorPathBuilder path = VectorPaths.startAt(6.0F, 12.05F);
						path.quadToRelative(0.0F, 0.4F, 0.05F, 0.79F);
						path.quadTo(6.1F, 13.23F, 6.23F, 13.6F);
						path.quadTo(6.35F, 14.02F, 6.2F, 14.41F);
						path.reflectiveQuadTo(5.68F, 14.98F);
						path.quadToRelative(-0.4F, 0.2F, -0.79F, 0.04F);
						path.reflectiveQuadTo(4.38F, 14.43F);
						path.quadTo(4.18F, 13.85F, 4.09F, 13.25F);
						path.reflectiveQuadTo(4.0F, 12.05F);
						path.quadTo(4.0F, 8.7F, 6.33F, 6.35F);
						path.reflectiveQuadTo(12.0F, 4.0F);
						path.horizontalLineToRelative(0.18F);
						path.lineTo(11.28F, 3.1F);
						path.quadTo(11.0F, 2.82F, 11.0F, 2.4F);
						path.reflectiveQuadTo(11.28F, 1.7F);
						path.quadToRelative(0.28F, -0.28F, 0.7F, -0.28F);
						path.reflectiveQuadToRelative(0.7F, 0.28F);
						path.lineToRelative(2.6F, 2.6F);
						path.quadToRelative(0.3F, 0.3F, 0.3F, 0.7F);
						path.reflectiveQuadToRelative(-0.3F, 0.7F);
						path.lineToRelative(-2.6F, 2.6F);
						path.quadTo(12.4F, 8.57F, 11.98F, 8.57F);
						path.reflectiveQuadTo(11.28F, 8.3F);
						path.reflectiveQuadTo(11.0F, 7.6F);
						path.quadTo(11.0F, 7.18F, 11.28F, 6.9F);
						path.lineTo(12.18F, 6.0F);
						path.horizontalLineTo(12.0F);
						path.quadTo(9.5F, 6.0F, 7.75F, 7.76F);
						path.reflectiveQuadTo(6.0F, 12.05F);
						path.close();
						// After close, the pen is back at the subpath start of 6,12.05, so this
						// relative move lands at 18,11.95, the point where the second subpath
						// later ends.
						path.moveToRelative(12.0F, -0.1F);
						path.quadToRelative(0.0F, -0.4F, -0.05F, -0.79F);
						path.quadTo(17.9F, 10.77F, 17.78F, 10.4F);
						path.quadTo(17.65F, 9.98F, 17.8F, 9.59F);
						path.reflectiveQuadTo(18.33F, 9.02F);
						path.quadToRelative(0.4F, -0.2F, 0.79F, -0.04F);
						path.reflectiveQuadToRelative(0.51F, 0.59F);
						path.quadToRelative(0.2F, 0.57F, 0.29F, 1.18F);
						path.reflectiveQuadTo(20.0F, 11.95F);
						path.quadToRelative(0.0F, 3.35F, -2.32F, 5.7F);
						path.reflectiveQuadTo(12.0F, 20.0F);
						path.horizontalLineTo(11.83F);
						path.lineToRelative(0.9F, 0.9F);
						path.quadTo(13.0F, 21.18F, 13.0F, 21.6F);
						path.reflectiveQuadToRelative(-0.27F, 0.7F);
						path.reflectiveQuadToRelative(-0.7F, 0.27F);
						path.reflectiveQuadTo(11.33F, 22.3F);
						path.lineTo(8.73F, 19.7F);
						path.quadTo(8.43F, 19.4F, 8.43F, 19.0F);
						path.reflectiveQuadToRelative(0.3F, -0.7F);
						path.lineToRelative(2.6F, -2.6F);
						path.quadToRelative(0.28F, -0.28F, 0.7F, -0.28F);
						path.reflectiveQuadToRelative(0.7F, 0.28F);
						path.reflectiveQuadTo(13.0F, 16.4F);
						path.quadToRelative(0.0F, 0.43F, -0.27F, 0.7F);
						path.lineTo(11.83F, 18.0F);
						path.horizontalLineTo(12.0F);
						path.quadToRelative(2.5F, 0.0F, 4.25F, -1.76F);
						path.reflectiveQuadTo(18.0F, 11.95F);
						path.close();
						VectorIconBuilder.addPath(builder, path.nodes, fill);
						autorenewIcon = builder.build();
						AutorenewIconCache.cached = autorenewIcon;
					}
					// One source supplies both this switch's state and the version name formatted into
					// the next row's summary.
					SettingsState source2 = ((ViewStateHolder) holder).source;
					boolean autoUpdateCheck = source2.autoUpdateCheck;
					boolean changed2 = composer3.changed(viewModel);
					Object slot2 = composer3.rememberedValue();
					if (changed2 || slot2 == empty) {
						slot2 = new SettingToggle(viewModel, (byte) 6);
						composer3.updateRememberedValue(slot2);
					}
					SettingRows.switchRow(autoUpdateTitle, autoUpdateSummary, autorenewIcon, autoUpdateCheck, (ValueAction) slot2, composer3, 0);
					SettingDivider.draw(0, composer3);
					String changelogTitle = StringResources.stringResource(R.string.changelog, composer3);
					// The version name is passed as the single format argument.
					String currentVersion = StringResources.formattedStringResource(R.string.current_version, new Object[]{source2.versionName}, composer3);
					// Build-once cache for "system_update". Its outline uses the same commands as
					// the mobile icon up to the closeBottom call; only the inner subpath differs.
					ImageVector systemUpdateIcon = SystemUpdateIconCache.cached;
					if (systemUpdateIcon == null) {
						VectorIconBuilder builder = new VectorIconBuilder("system_update", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
						SolidFill fill = new SolidFill(Colors.BLACK);
						VectorPathBuilder path = VectorPaths.startAt(7.0F, 23.0F);
						path.quadTo(6.18F, 23.0F, 5.59F, 22.41F);
						path.reflectiveQuadTo(5.0F, 21.0F);
						path.verticalLineTo(3.0F);
						path.quadTo(5.0F, 2.17F, 5.59F, 1.59F);
						path.reflectiveQuadTo(7.0F, 1.0F);
						path.horizontalLineTo(17.0F);
						path.quadToRelative(0.82F, 0.0F, 1.41F, 0.59F);
						path.reflectiveQuadTo(19.0F, 3.0F);
						path.verticalLineTo(6.1F);
						path.quadToRelative(0.45F, 0.18F, 0.73F, 0.55F);
						path.reflectiveQuadTo(20.0F, 7.5F);
						path.verticalLineToRelative(2.0F);
						path.quadToRelative(0.0F, 0.47F, -0.27F, 0.85F);
						path.reflectiveQuadTo(19.0F, 10.9F);
						path.verticalLineTo(21.0F);
						path.quadToRelative(0.0F, 0.82F, -0.59F, 1.41F);
						PathSegments.closeBottom(path, 17.0F, 23.0F, 7.0F);
						path.moveToRelative(5.38F, -7.49F);
						path.quadTo(12.55F, 15.45F, 12.7F, 15.3F);
						path.lineToRelative(2.6F, -2.6F);
						path.quadToRelative(0.28F, -0.28F, 0.29F, -0.69F);
						path.reflectiveQuadTo(15.3F, 11.3F);
						path.quadTo(15.03F, 11.02F, 14.61F, 11.01F);
						path.reflectiveQuadTo(13.9F, 11.27F);
						path.lineTo(13.0F, 12.15F);
						path.verticalLineTo(9.0F);
						path.quadTo(13.0F, 8.57F, 12.71F, 8.29F);
						path.reflectiveQuadTo(12.0F, 8.0F);
						path.reflectiveQuadTo(11.29F, 8.29F);
						path.reflectiveQuadTo(11.0F, 9.0F);
						path.verticalLineToRelative(3.15F);
						path.lineTo(10.1F, 11.27F);
						path.quadTo(9.83F, 11.0F, 9.41F, 11.0F);
						path.reflectiveQuadTo(8.7F, 11.3F);
						path.quadTo(8.43F, 11.58F, 8.43F, 12.0F);
						path.reflectiveQuadTo(8.7F, 12.7F);
						path.lineToRelative(2.6F, 2.6F);
						path.quadToRelative(0.15F, 0.15F, 0.32F, 0.21F);
						path.reflectiveQuadTo(12.0F, 15.58F);
						path.reflectiveQuadToRelative(0.38F, -0.06F);
						path.close();
						VectorIconBuilder.addPath(builder, path.nodes, fill);
						systemUpdateIcon = builder.build();
						SystemUpdateIconCache.cached = systemUpdateIcon;
					}
					// Third remembered slot in this branch, after the checkForUpdates reference
					// and the auto-update toggle.
					boolean changed3 = composer3.changed(viewModel);
					Object slot3 = composer3.rememberedValue();
					if (changed3 || slot3 == empty) {
						// Selector 18 sets the changelog row's click.
						slot3 = new SettingsDialogAction(viewModel, (byte) 18);
						composer3.updateRememberedValue(slot3);
					}
					// The summary shows the formatted version text rather than a fixed string.
					ClickableRows.actionRow(changelogTitle, currentVersion, systemUpdateIcon, null, (Action) slot3, composer3, 0, 24);
				} else {
					composer3.skipToGroupEnd();
				}
				return result;
			}
		}
	}
}
