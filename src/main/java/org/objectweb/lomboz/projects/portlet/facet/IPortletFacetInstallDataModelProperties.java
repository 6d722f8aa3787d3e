/*
 * Declares the string keys under which portlet facet install settings are stored in the data
 * model, on top of the inherited J2EE module keys. Each constant's value is the same text as its
 * own name, so a key can be read back directly from a model dump.
 */
package org.objectweb.lomboz.projects.portlet.facet;

import org.eclipse.jst.j2ee.project.facet.IJ2EEModuleFacetInstallDataModelProperties;

/**
 * Defines the data model properties associated with the Portlet Module facet 
 * data model operations.
 */
public interface IPortletFacetInstallDataModelProperties extends IJ2EEModuleFacetInstallDataModelProperties {
	public static final String PORTLET_DESCRIPTION = "PORTLET_DESCRIPTION";	//$NON-NLS-1$
	public static final String PORTLET_NAME = "PORTLET_NAME";	//$NON-NLS-1$
	public static final String PORTLET_CONTEXT = "PORTLET_CONTEXT";	//$NON-NLS-1$
	public static final String PORTLET_DISPLAY_NAME = "PORTLET_DISPLAY_NAME";	//$NON-NLS-1$
	public static final String PORTLET_CLASS = "PORTLET_CLASS";	//$NON-NLS-1$
	public static final String PORTLET_EDIT_MODE = "PORTLET_EDIT_MODE";	//$NON-NLS-1$
	public static final String PORTLET_HELP_MODE = "PORTLET_HELP_MODE";	//$NON-NLS-1$
	public static final String PORTLET_PRINT_MODE = "PORTLET_PRINT_MODE";	//$NON-NLS-1$
	
	public static final String PORTLET_INFO_TITLE = "PORTLET_INFO_TITLE";	//$NON-NLS-1$
	public static final String PORTLET_INFO_SHORT_TITLE = "PORTLET_INFO_SHORT_TITLE";	//$NON-NLS-1$
	public static final String PORTLET_INFO_KEYWORDS = "PORTLET_INFO_KEYWORDS";	//$NON-NLS-1$

	/**
	 * PORTLET_INIT_STUB and PORTLET_VIEW_MODE get Boolean.TRUE as their default from the provider.
	 */
	public static final String PORTLET_INIT_STUB = "PORTLET_INIT_STUB";	//$NON-NLS-1$
	public static final String PORTLET_VIEW_MODE = "PORTLET_VIEW_MODE";	//$NON-NLS-1$
	public static final String PORTLET_PACKAGE = "PORTLET_PACKAGE";	//$NON-NLS-1$
	/**
	 * PORTLET_CONTAINER holds one of the four names in IPortletFacetConstants; the provider
	 * rejects any other string.
	 */
	public static final String PORTLET_CONTAINER = "PORTLET_CONTAINER";	//$NON-NLS-1$
	
	/**
	 * PORTLET_STRUTS is a Boolean flag that validates only when false, or when true with the
	 * container set to eXo.
	 */
	public static final String PORTLET_STRUTS = "PORTLET_STRUTS";	//$NON-NLS-1$
	public static final String PORTLET_JSF = "PORTLET_JSF";	//$NON-NLS-1$
}
