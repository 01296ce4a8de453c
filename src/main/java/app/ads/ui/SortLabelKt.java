/*
 * Turns the codes used by the ads screens into display values: a sort-mode code into a localized
 * label and a country code into a flag drawable id. Each sort label fills a direction format with
 * a metric term, so the ten modes share two formats and five terms. An unknown sort mode throws,
 * while an unknown country code gives null.
 */
package app.ads.ui;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.quadebex.amzad.cn.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SortLabelKt {

	/**
	 * Matching is exact and case-sensitive: "costAsc" gives app_sort_asc filled with
	 * app_term_cost, while "CostAsc" reaches the exception.
	 */
	public static final String getSortModeLabel(Context context, String mode) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(mode, "mode");
		switch (mode) {
			case "costAsc":
				return context.getString(R.string.app_sort_asc, context.getString(R.string.app_term_cost));
			case "impressionDesc":
				return context.getString(R.string.app_sort_desc, context.getString(R.string.app_term_impression));
			case "creationDateAsc":
				return context.getString(R.string.app_sort_asc, context.getString(R.string.app_term_creation_date));
			case "conversionDesc":
				// The conversion modes take app_attributed_conversion as their term, not an
				// app_term_ string.
				return context.getString(R.string.app_sort_desc, context.getString(R.string.app_attributed_conversion));
			case "creationDateDesc":
				return context.getString(R.string.app_sort_desc, context.getString(R.string.app_term_creation_date));
			case "conversionAsc":
				return context.getString(R.string.app_sort_asc, context.getString(R.string.app_attributed_conversion));
			case "clickDesc":
				return context.getString(R.string.app_sort_desc, context.getString(R.string.app_term_click));
			case "costDesc":
				return context.getString(R.string.app_sort_desc, context.getString(R.string.app_term_cost));
			case "impressionAsc":
				return context.getString(R.string.app_sort_asc, context.getString(R.string.app_term_impression));
			case "clickAsc":
				return context.getString(R.string.app_sort_asc, context.getString(R.string.app_term_click));
			default:
				break;
		}
		// Reached only through the default branch, so any mode outside the ten cases fails loudly
		// instead of showing a blank label.
		throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown mode ", mode));
	}

	@DrawableRes
	public static final Integer getCountryFlagRes(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		// Locale.ROOT keeps the uppercasing the same on every device locale, so "us" always
		// becomes "US" and matches its case.
		Locale locale = Locale.ROOT;
		Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
		String uppercase = countryCode.toUpperCase(locale);
		Intrinsics.checkNotNullExpressionValue(uppercase, "(this as java.lang.String).toUpperCase(locale)");
		switch (uppercase) {
			case "DE":
				return R.drawable.ic_country_de;
			case "ES":
				return R.drawable.ic_country_es;
			case "FR":
				return R.drawable.ic_country_fr;
			case "IT":
				return R.drawable.ic_country_it;
			case "JP":
				return R.drawable.ic_country_jp;
			case "MX":
				return R.drawable.ic_country_mx;
			// Only the code UK is matched here; GB falls through to null.
			case "UK":
				return R.drawable.ic_country_uk;
			case "US":
				return R.drawable.ic_country_us;
			case "AE":
				return R.drawable.ic_country_ae;
			case "AU":
				return R.drawable.ic_country_au;
			case "CA":
				return R.drawable.ic_country_ca;
			default:
				// The result is a boxed Integer, so callers must handle null before using it as a
				// drawable id.
				return null;
		}
	}
}
