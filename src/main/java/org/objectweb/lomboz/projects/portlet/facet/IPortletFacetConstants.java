/*
 * String values for the portlet container choice, matched case-sensitively during facet
 * validation.
 */
package org.objectweb.lomboz.projects.portlet.facet;

public interface IPortletFacetConstants {
	public static final String GENERIC = "Generic";
	public static final String EXOPLATFORM = "eXo";
	public static final String LIFERAY = "Liferay";
	public static final String PLUTO = "Pluto";
}
