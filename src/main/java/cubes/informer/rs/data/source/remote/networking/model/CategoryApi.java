package cubes.informer.rs.data.source.remote.networking.model;

import java.util.List;

public class CategoryApi {
	public int id;
	public int parent_id;
	public String name;
	public String type;
	public String color;
	/**
	 * Nesting the same type lets categories form a tree of any depth.
	 */
	public List<CategoryApi> subcategories; // this class is reused as subcategory
}
