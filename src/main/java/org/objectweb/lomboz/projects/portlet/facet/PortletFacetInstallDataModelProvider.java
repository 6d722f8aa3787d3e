/*
 * Supplies the property set, default values and validation for a portlet facet install data model.
 * getPropertyNames adds the portlet keys to the inherited set, getDefaultProperty answers some of
 * them with sample values before falling back to the superclass, and validate routes each key to a
 * check that reads the current value through getStringProperty or getBooleanProperty. The Struts
 * check also reads the container property, so its result depends on what PORTLET_CONTAINER holds
 * at the time. Keys with no branch here are answered by the superclass.
 */
package org.objectweb.lomboz.projects.portlet.facet;

import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jst.j2ee.internal.common.J2EECommonMessages;
import org.eclipse.jst.j2ee.internal.common.J2EEVersionUtil;
import org.eclipse.jst.j2ee.internal.plugin.J2EEPlugin;
import org.eclipse.wst.common.frameworks.internal.plugin.WTPCommonPlugin;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;

/**
 * Provides default behavior for the Portlet Module facet data model.
 * 
 * @see IPortletFacetInstallDataModelProperties
 *
 */
public class PortletFacetInstallDataModelProvider extends AbstractPortletFacetInstallDataModelProvider implements IPortletFacetInstallDataModelProperties {

	public String getFacetID() {
		return "org.objectweb.lomboz.portlet.facet";
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelProvider#getPropertyNames()
	 */
	public Set getPropertyNames() {
		// Starting from the inherited set keeps the superclass keys registered; the portlet keys
		// are added to that same set.
		Set names = super.getPropertyNames();

		names.add(PORTLET_DESCRIPTION);
		names.add(PORTLET_NAME);
		names.add(PORTLET_INIT_STUB);
		names.add(PORTLET_PRINT_MODE);
		names.add(PORTLET_VIEW_MODE);
		names.add(PORTLET_EDIT_MODE);
		names.add(PORTLET_HELP_MODE);
		names.add(PORTLET_CLASS);
		names.add(PORTLET_PACKAGE);		
		names.add(PORTLET_CONTAINER);		
		names.add(PORTLET_CONTEXT);	
		names.add(PORTLET_STRUTS);
		return names;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelProvider#getDefaultProperty(java.lang.String)
	 */
	public Object getDefaultProperty(String propertyName) {
		// Branches are tested in order with equals and the first match returns; a key with no
		// branch, such as PORTLET_HELP_MODE or PORTLET_EDIT_MODE, gets the superclass default.
		if (propertyName.equals(ADD_TO_EAR)) {
			return Boolean.FALSE;
		}
		else if (propertyName.equals(PORTLET_DESCRIPTION)) {
			return "A simple portlet";
		}
		else if (propertyName.equals(PORTLET_NAME)) {
			return "SimplePortlet";
		}
		else if (propertyName.equals(PORTLET_CLASS)) {
			return "SimplePortlet";
		}
		else if (propertyName.equals(PORTLET_PACKAGE)) {
			return "org.objectweb.lomboz.sample";
		}
		else if (propertyName.equals(PORTLET_VIEW_MODE)) {
			return Boolean.TRUE;
		}
		else if (propertyName.equals(PORTLET_INIT_STUB)) {
			return Boolean.TRUE;
		}		
		else if (propertyName.equals(PORTLET_STRUTS)) {
			// Struts is off by default, so validateStruts passes whichever container is chosen.
			return Boolean.FALSE;
		} 
		else if (propertyName.equals(PORTLET_CONTAINER)) {
			// Generic is one of the four values validateContainer accepts, so the default passes
			// that check.
			return IPortletFacetConstants.GENERIC;
		} 
		else if (propertyName.equals(PORTLET_CONTEXT)) {
			// This default is a Boolean, not a string, even though the key names a context.
			return Boolean.TRUE;
		} 
		return super.getDefaultProperty(propertyName);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelProvider#propertySet(java.lang.String, java.lang.Object)
 	 */
	public boolean propertySet(String propertyName, Object propertyValue) {
		// Delegates unchanged, so setting a portlet key triggers no extra updates in this class.
		return super.propertySet(propertyName, propertyValue);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelProvider#isPropertyEnabled(String)
	 */
	public boolean isPropertyEnabled(String propertyName) {
		// The enabled state of every property is decided by the superclass.
		return super.isPropertyEnabled(propertyName);
	}

	protected int convertFacetVersionToJ2EEVersion(IProjectFacetVersion version) {
		// Maps the facet's version string with the web-module version table to a J2EE version id.
		return J2EEVersionUtil.convertWebVersionStringToJ2EEVersionID(version.getVersionString());
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelProvider#validate(java.lang.String)
	 */
	public IStatus validate(String name) {
		// Each branch passes the current model value to its check; only the Struts branch makes
		// its check read a second property.
		if (name.equals(PORTLET_NAME)) {
			return validatePortletName(getStringProperty(PORTLET_NAME));
		}
		else if (name.equals(PORTLET_CLASS)) {
			return validateJavaClassName(getStringProperty(PORTLET_CLASS));
		}
		else if (name.equals(PORTLET_PACKAGE)) {
			return validateJavaPackage(getStringProperty(PORTLET_PACKAGE));
		}
		else if (name.equals(PORTLET_STRUTS)) {
			return validateStruts(getBooleanProperty(PORTLET_STRUTS));
		}
		else if (name.equals(PORTLET_CONTAINER)) {
			return validateContainer(getStringProperty(PORTLET_CONTAINER));
		}
		return super.validate(name);
	}

	private IStatus validateContainer(String container) {
		// Exact, case-sensitive match: "eXo" passes, while "exo" or null gives an error status.
		if (!IPortletFacetConstants.GENERIC.equals(container) && 
				!IPortletFacetConstants.EXOPLATFORM.equals(container) &&
				!IPortletFacetConstants.LIFERAY.equals(container) &&
				!IPortletFacetConstants.PLUTO.equals(container)) {
			String msg = "Not a supported container";
			return WTPCommonPlugin.createErrorStatus(msg);
		}
		return OK_STATUS;
	}

	private IStatus validateStruts(boolean isStrutsPortlet) {
		// Only a true flag can fail: true with container "Liferay" gives an error, true with "eXo"
		// or false with any container gives OK.
		if (isStrutsPortlet && !IPortletFacetConstants.EXOPLATFORM.equals(getStringProperty(PORTLET_CONTAINER))) {
			String msg = "Struts portlets are only supported with eXo";
			return WTPCommonPlugin.createErrorStatus(msg);
		}
		return OK_STATUS;
	}

	protected IStatus validatePortletName(String portletName) {
		// Null, empty or whitespace-only names such as "  " are rejected before the identifier
		// check.
		if(portletName == null || portletName.trim().length() <= 0)
			return J2EEPlugin.newErrorStatus("Cannot be left blank", null);

		IStatus javaStatus = JavaConventions.validateIdentifier(portletName);
		if(javaStatus.getSeverity() == IStatus.ERROR){
			String msg = "No a valid portlet name";
			return WTPCommonPlugin.createErrorStatus(msg);
		}
		else if(javaStatus.getSeverity() == IStatus.WARNING){
			String msg = "No a valid portlet name";
			return WTPCommonPlugin.createErrorStatus(msg);
		}
		return OK_STATUS;
	}

	/**
	 * Validates a java package
	 * @param packName is the package name to be validated
	 */
	private IStatus validateJavaPackage(String packName) {
		// A null or blank package skips the check and returns OK; only a non-empty name goes to
		// JavaConventions.
		if(packName!=null && packName.trim().length()>0){
			IStatus javaStatus = JavaConventions.validatePackageName(packName);		   
			if(javaStatus.getSeverity() == IStatus.ERROR) {
				String msg = J2EECommonMessages.ERR_JAVA_PACAKGE_NAME_INVALID + javaStatus.getMessage();
				return WTPCommonPlugin.createErrorStatus(msg);
			}
			else if(javaStatus.getSeverity() == IStatus.WARNING) {
				String msg = J2EECommonMessages.ERR_JAVA_PACKAGE_NAME_WARNING + javaStatus.getMessage();
				return WTPCommonPlugin.createWarningStatus(msg);
			}
		}
		return WTPCommonPlugin.OK_STATUS;
	}

	/**
	 * Validates a java class name
	 * @param className is the name of the java class to be validated
	 */
	protected IStatus validateJavaClassName(String className) {
		// Any dot marks the name as qualified and fails before JDT validation, so
		// "org.x.MyPortlet" errors while "MyPortlet" goes on to validateJavaTypeName.
		if(className.lastIndexOf('.') != -1) {
			String msg = J2EECommonMessages.ERR_JAVA_CLASS_NAME_QUALIFIED;
			return WTPCommonPlugin.createErrorStatus(msg);
		}
		IStatus javaStatus = JavaConventions.validateJavaTypeName(className);
		if(javaStatus.getSeverity() == IStatus.ERROR) {
			String msg = J2EECommonMessages.ERR_JAVA_CLASS_NAME_INVALID + javaStatus.getMessage();
			return WTPCommonPlugin.createErrorStatus(msg);
		}
		else if(javaStatus.getSeverity() == IStatus.WARNING) {
			String msg = J2EECommonMessages.ERR_JAVA_CLASS_NAME_WARNING + javaStatus.getMessage();
			return WTPCommonPlugin.createWarningStatus(msg);
		}
		return WTPCommonPlugin.OK_STATUS;
	}
	
}
