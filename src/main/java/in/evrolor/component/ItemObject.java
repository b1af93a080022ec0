package in.evrolor.component;

/**
 * One row of CustomAdapter: the name shown and the drawable resource id of its image.
 */
public class ItemObject {

	private String name;
	private int imageId;

	public ItemObject(String name, int imageId) {
		this.name = name;
		this.imageId = imageId;
	}

	public String getName() {
		return name;
	}

	public int getImageId() {
		return imageId;
	}
}
