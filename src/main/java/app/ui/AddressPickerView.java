/*
 * Builds a horizontal row of three curved wheel pickers for province, city and area, fed from a
 * list of TagGroup objects deserialized from a bundled asset. The constructor's steps must run in
 * order: initLayoutParams creates the params the wheels are added with, initViews sets assets
 * before loadProvinces reads it, and provinces must be loaded before initData fills the wheels.
 * The cities field is shared state. It holds the children of the currently chosen province, is
 * replaced whenever the province wheel moves, and is the list that getCity, getArea and the city
 * listener index into.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

/** @noinspection FieldCanBeLocal*/
public class AddressPickerView extends LinearLayout implements AddressSelector{
	public WheelPicker provinceWheel;
	public WheelPicker cityWheel;
	public WheelPicker areaWheel;
	
	public Context context;
	public AssetManager assets;
	
	public static final float TEXT_SIZE = 18;
	public static final int DEFAULT_POSITION = 0;
	public static final String SELECTED_TEXT_COLOR = "#353535";
	
	/**
	 * Filled in the same order as provinces, so a province wheel position indexes both lists.
	 */
	public List<String> provinceNames;
	public List<String> cityNames;
	public List<TagGroup> provinces;
	/**
	 * Children of the selected province; reassigned by setCityAndAreaData and the province
	 * listener.
	 */
	public List<CityData> cities;
	public LayoutParams itemParams;
	
	public AddressPickerView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		
		initLayoutParams();
		initViews(pContext);
		provinces = loadProvinces(assets);
		initData();
		setListeners();
	}
	
	/**
	 * Reads one serialized List<TagGroup> from the asset stream; on any exception the stack trace
	 * is printed and null is returned.
	 */
	public final List<TagGroup> loadProvinces(AssetManager pAssets){
		List<TagGroup> result = null;
		try {
			InputStream inputStream = pAssets.open("RegionJsonData.dat");
			ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
			 result = (List<TagGroup>) objectInputStream.readObject();
			objectInputStream.close();
		} catch (Exception pE) {
			pE.printStackTrace();
		}
		return result;
	}
	
	@Override
	public void removeAreaPicker() {
		// Index 2 is the area wheel, the third view that setupPicker adds.
		removeViewAt(2);
	}
	public final void setListeners() {
		provinceWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
			@Override
			public void onItemSelected(WheelPicker v, Object data, int pos) {
				// setCityAndAreaData assigns cities again itself, then reloads the city wheel and
				// resets the city and area wheels to the first entry.
				cities = provinces.get(pos).getChildren();
				setCityAndAreaData(pos);
			}
		});
		
		cityWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
			@Override
			public void onItemSelected(WheelPicker v, Object data, int pos) {
				// pos indexes the current province's cities, so the area wheel shows that city's
				// children, which getArea reads back as strings.
				areaWheel.setData(cities.get(pos).getChildren());
			}
		});
	}
	
	public final int dpToPx(Context context, float dp) {
	// Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 18 dp at density 1.75 gives
	// 31.5 + 0.5 = 32.
	return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
}
	
	public final void initLayoutParams() {
		itemParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		itemParams.setMargins(5, 5, 5, 5);
		// Width 0 lets LinearLayout divide the row's width among children by their weights.
		itemParams.width = 0;
	}
	
	public final void initViews(Context pContext) {
		setOrientation(HORIZONTAL);// Horizontal Direction
		
		this.context = pContext;
		assets = pContext.getAssets();
		provinceNames = new ArrayList<>();
		cityNames = new ArrayList<>();
		
		provinceWheel = new WheelPicker(pContext);
		cityWheel = new WheelPicker(pContext);
		areaWheel = new WheelPicker(pContext);
		
		setupPicker(provinceWheel, 1.0f);
		setupPicker(cityWheel, 1.5f);
		setupPicker(areaWheel, 1.5f);
	}
	
	public final void setupPicker(WheelPicker picker, float weight) {
		itemParams.weight = weight;
		// TEXT_SIZE is in dp and is converted to pixels, which needs context, so initViews must
		// assign it before any setupPicker call.
		picker.setItemTextSize(dpToPx(context, TEXT_SIZE));
		picker.setSelectedItemTextColor(Color.parseColor(SELECTED_TEXT_COLOR));
		picker.setCurved(true);
		picker.setLayoutParams(itemParams);
		addView(picker);
	}
	
	public final void initData() {
		for (TagGroup p : provinces) provinceNames.add(p.getName());
		provinceWheel.setData(provinceNames);
		
		// Loads the first province's cities and the first city's areas so every wheel has data
		// from the start.
		setCityAndAreaData(DEFAULT_POSITION);
	}
	
	/**
	 * Requires each province to have at least one city, since the area wheel is filled from
	 * cities.get(DEFAULT_POSITION).
	 */
	private void setCityAndAreaData(int provincePos) {
		cities = provinces.get(provincePos).getChildren();
		cityNames.clear();
		for (CityData c : cities) cityNames.add(c.getName());
		cityWheel.setData(cityNames);
		cityWheel.setSelectedItemPosition(DEFAULT_POSITION);
		
		areaWheel.setData(cities.get(DEFAULT_POSITION).getChildren());
		areaWheel.setSelectedItemPosition(DEFAULT_POSITION);
	}
	
	@Override
	public String getProvince() {
		return provinces.get(provinceWheel.getCurrentItemPosition()).getName();
	}
	
	@Override
	public String getCity() {
		return cities.get(cityWheel.getCurrentItemPosition()).getName();
	}
	
	@Override
	public String getArea() {
		// Reads the area list of the city under the city wheel and indexes it by the area wheel's
		// position.
		return cities.get(cityWheel.getCurrentItemPosition()).getChildren().get(areaWheel.getCurrentItemPosition());
	}
}
