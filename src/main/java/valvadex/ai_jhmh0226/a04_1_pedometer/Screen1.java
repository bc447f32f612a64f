/*
 * Defines an App Inventor screen with a picture, labels for step count, distance and calories,
 * RESET and QUIT buttons in a horizontal arrangement, and a Pedometer whose WalkStep event
 * rewrites the labels. Startup has two phases. First, run(CallContext) records components, events
 * and handlers in lists and the form environment, or hands them straight to the runtime in REPL
 * mode. Then $define replays the lists to register events, create components, apply property
 * thunks and fire Initialize. Afterwards dispatchEvent finds the handler bound under the component
 * and event name and applies it, and Screen1$frame maps each ModuleMethod built in the constructor
 * back to a method here.
 */
package valvadex.ai_jhmh0226.a04_1_pedometer;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Pedometer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * A Form that is also a Runnable: run() executes the module body that describes the screen, and
 * $define, which overrides the Form hook, runs it and then builds the screen from what it queued.
 */
public class Screen1 extends Form implements Runnable {
    /**
     * The live screen instance. run() sets it to null and $define assigns this only after run()
     * returns, so code running inside run() sees null here.
     */
    public static Screen1 Screen1;
    /**
     * Zero-argument thunks on the frame, filled in by the constructor. The Add thunks go to the
     * REPL path and the Init thunks into components$Mnto$Mncreate. nullValueThunk becomes the
     * value thunk of *the-null-value*.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod lblCalInitThunk = null;
    static ModuleMethod btnResetAddThunk = null;
    static ModuleMethod btnResetInitThunk = null;
    static ModuleMethod btnQuitAddThunk = null;
    static ModuleMethod btnQuitInitThunk = null;
    static ModuleMethod setupScreenThunk = null;
    static ModuleMethod image1AddThunk = null;
    static ModuleMethod image1InitThunk = null;
    static ModuleMethod lblWalkAddThunk = null;
    static ModuleMethod lblWalkInitThunk = null;
    static ModuleMethod lblDistAddThunk = null;
    static ModuleMethod lblDistInitThunk = null;
    static ModuleMethod lblCalAddThunk = null;
    /**
     * Symbols are built through readResolve so each is the shared instance for its name;
     * environment bindings, event registration and component lookups key on these objects.
     */
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchGenericEventSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol getSimpleNameSymbol;
    static final SimpleSymbol walkStepSymbol;
    static final SimpleSymbol pedometer1WalkStepSymbol;
    static final SimpleSymbol textType;
    /**
     * Argument type lists passed to callYailPrimitive, one entry per argument: three text entries
     * for each three-part join, two numbers for format as decimal and for divide, and three
     * numbers for the three-factor multiply.
     */
    static final PairWithPosition lblCalJoinTypes;
    static final SimpleSymbol numberType;
    static final PairWithPosition calFormatTypes;
    static final PairWithPosition multiplyTypes;
    static final PairWithPosition divideTypes;
    /**
     * Constants of the calorie formula in Pedometer1$WalkStep: the distance is divided by
     * distanceDivisor, then multiplied by weightFactor and calorieFactor.
     */
    static final IntNum distanceDivisor;
    static final IntNum weightFactor;
    static final DFloNum calorieFactor;
    static final PairWithPosition lblDistJoinTypes;
    static final PairWithPosition distFormatTypes;
    /**
     * Digits kept after the decimal point by both format-as-decimal calls; for example, 12.34 is
     * shown as 12.3.
     */
    static final IntNum decimalPlaces;
    /**
     * Used only to name the variable in the Unbound Variable messages of the WalkStep handler.
     */
    static final SimpleSymbol distanceVariable;
    static final PairWithPosition lblWalkJoinTypes;
    static final SimpleSymbol walkStepsVariable;
    /**
     * Class names as FStrings. The plain ones go into components$Mnto$Mncreate for $define and the
     * Repl ones to runtime.addComponentWithinRepl; here each pair holds the same name.
     */
    static final FString pedometer1Class;
    static final FString pedometer1ReplClass;
    static final SimpleSymbol btnQuitClickSymbol;
    static final FString btnQuitClass;
    static final IntNum btnQuitWidth;
    static final IntNum btnQuitTextColor;
    static final IntNum btnQuitBackgroundColor;
    static final SimpleSymbol btnQuitSymbol;
    static final FString btnQuitReplClass;
    static final SimpleSymbol clickSymbol;
    static final SimpleSymbol btnResetClickSymbol;
    static final FString btnResetClass;
    static final IntNum btnResetWidth;
    static final SimpleSymbol widthProperty;
    static final IntNum btnResetTextColor;
    static final SimpleSymbol textColorProperty;
    static final IntNum btnResetBackgroundColor;
    static final SimpleSymbol backgroundColorProperty;
    static final SimpleSymbol btnResetSymbol;
    static final FString btnResetReplClass;
    static final FString horizontalArrangement1Class;
    static final SimpleSymbol horizontalArrangement1Symbol;
    static final FString horizontalArrangement1ReplClass;
    static final FString lblCalClass;
    static final SimpleSymbol lblCalSymbol;
    static final FString lblCalReplClass;
    static final FString lblDistClass;
    static final SimpleSymbol lblDistSymbol;
    static final FString lblDistReplClass;
    static final FString lblWalkClass;
    static final SimpleSymbol textProperty;
    static final SimpleSymbol lblWalkSymbol;
    static final FString lblWalkReplClass;
    static final FString image1Class;
    static final SimpleSymbol pictureProperty;
    static final SimpleSymbol image1Symbol;
    static final FString image1ReplClass;
    static final SimpleSymbol initializeSymbol;
    static final SimpleSymbol screen1InitializeSymbol;
    static final SimpleSymbol startSymbol;
    static final SimpleSymbol pedometer1Symbol;
    static final SimpleSymbol titleProperty;
    static final SimpleSymbol sizingProperty;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol showListsAsJsonProperty;
    static final SimpleSymbol appNameProperty;
    static final IntNum alignVerticalValue;
    static final SimpleSymbol alignVerticalProperty;
    static final IntNum alignHorizontalValue;
    static final SimpleSymbol alignHorizontalProperty;
    static final SimpleSymbol theNullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol Screen1Symbol;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields. run() sets them to null, and $define fills each one through SlotSet using
     * the field whose name equals the component symbol, so a field must keep the same name as its
     * symbol.
     */
    public HorizontalArrangement HorizontalArrangement1;
    public Image Image1;
    public Pedometer Pedometer1;
    public Button btnQuit;
    public Button btnRESET;
    /**
     * Work queues filled by run() through the addTo methods. Each add conses onto the front, so
     * the lists hold the newest entry first and $define reverses them to recover declaration
     * order.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to components, handlers and the form itself; it is null until run() creates it,
     * and dispatchEvent and the component-creation loop read it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variable values, bound in $define by calling each queued value thunk.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    public Label lblCal;
    public Label lblDist;
    public Label lblWalk;
    /**
     * Procedure objects that Screen1$frame dispatches; each selector number given in the
     * constructor must match a case in the frame's switches.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod onCreate;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Screen1$Initialize;
    public final ModuleMethod btnRESET$Click;
    public final ModuleMethod btnQuit$Click;
    public final ModuleMethod Pedometer1$WalkStep;

    static {
        // Any failure while building the constants is rethrown unchecked, so it can escape the
        // static initializer.
        try {
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            walkStepSymbol = (SimpleSymbol) new SimpleSymbol("WalkStep").readResolve();
            pedometer1WalkStepSymbol = (SimpleSymbol) new SimpleSymbol("Pedometer1$WalkStep").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            lblCalJoinTypes = PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365466),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365461),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365455);
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            calFormatTypes = PairWithPosition.make(numberType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365417),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365409);
            multiplyTypes = PairWithPosition.make(numberType,
                    PairWithPosition.make(numberType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365391),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365384),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365376);
            divideTypes = PairWithPosition.make(numberType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365350),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365342);
            distanceDivisor = IntNum.make(5000);
            weightFactor = IntNum.make(80);
            calorieFactor = DFloNum.make(4.0877);
            lblDistJoinTypes = PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365005),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    365000),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    364994);
            distFormatTypes = PairWithPosition.make(numberType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    364957),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    364949);
            decimalPlaces = IntNum.make(1);
            distanceVariable = (SimpleSymbol) new SimpleSymbol("$distance").readResolve();
            lblWalkJoinTypes = PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    364726),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    364721),
                    "/tmp/1617018702766_0.0815712298508462-0/youngandroidproject/../src/valvadex/ai_sampleuser/a04_1_pedometer/Screen1.yail",
                    364715);
            walkStepsVariable = (SimpleSymbol) new SimpleSymbol("$walkSteps").readResolve();
            pedometer1Class = new FString("com.google.appinventor.components.runtime.Pedometer");
            pedometer1ReplClass = new FString("com.google.appinventor.components.runtime.Pedometer");
            btnQuitClickSymbol = (SimpleSymbol) new SimpleSymbol("btnQuit$Click").readResolve();
            btnQuitClass = new FString("com.google.appinventor.components.runtime.Button");
            btnQuitWidth = IntNum.make(-1030);
            int[] quitTextColorWords = new int[2];
            quitTextColorWords[0] = -1;
            btnQuitTextColor = IntNum.make(quitTextColorWords);
            int[] quitBackgroundWords = new int[2];
            quitBackgroundWords[0] = -16776961;
            btnQuitBackgroundColor = IntNum.make(quitBackgroundWords);
            btnQuitSymbol = (SimpleSymbol) new SimpleSymbol("btnQuit").readResolve();
            btnQuitReplClass = new FString("com.google.appinventor.components.runtime.Button");
            clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            btnResetClickSymbol = (SimpleSymbol) new SimpleSymbol("btnRESET$Click").readResolve();
            btnResetClass = new FString("com.google.appinventor.components.runtime.Button");
            btnResetWidth = IntNum.make(-1030);
            widthProperty = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            int[] resetTextColorWords = new int[2];
            resetTextColorWords[0] = -1;
            btnResetTextColor = IntNum.make(resetTextColorWords);
            textColorProperty = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            int[] resetBackgroundWords = new int[2];
            resetBackgroundWords[0] = -16776961;
            btnResetBackgroundColor = IntNum.make(resetBackgroundWords);
            backgroundColorProperty = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            btnResetSymbol = (SimpleSymbol) new SimpleSymbol("btnRESET").readResolve();
            btnResetReplClass = new FString("com.google.appinventor.components.runtime.Button");
            horizontalArrangement1Class = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
            horizontalArrangement1ReplClass = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            lblCalClass = new FString("com.google.appinventor.components.runtime.Label");
            lblCalSymbol = (SimpleSymbol) new SimpleSymbol("lblCal").readResolve();
            lblCalReplClass = new FString("com.google.appinventor.components.runtime.Label");
            lblDistClass = new FString("com.google.appinventor.components.runtime.Label");
            lblDistSymbol = (SimpleSymbol) new SimpleSymbol("lblDist").readResolve();
            lblDistReplClass = new FString("com.google.appinventor.components.runtime.Label");
            lblWalkClass = new FString("com.google.appinventor.components.runtime.Label");
            textProperty = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            lblWalkSymbol = (SimpleSymbol) new SimpleSymbol("lblWalk").readResolve();
            lblWalkReplClass = new FString("com.google.appinventor.components.runtime.Label");
            image1Class = new FString("com.google.appinventor.components.runtime.Image");
            pictureProperty = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
            image1Symbol = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
            image1ReplClass = new FString("com.google.appinventor.components.runtime.Image");
            initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            screen1InitializeSymbol = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
            startSymbol = (SimpleSymbol) new SimpleSymbol("Start").readResolve();
            pedometer1Symbol = (SimpleSymbol) new SimpleSymbol("Pedometer1").readResolve();
            titleProperty = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            sizingProperty = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            showListsAsJsonProperty = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
            appNameProperty = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            alignVerticalValue = IntNum.make(2);
            alignVerticalProperty = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            alignHorizontalValue = IntNum.make(3);
            alignHorizontalProperty = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            Screen1Symbol = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public Screen1() {
        // Registers this module with Kawa and binds the frame to this instance before any
        // ModuleMethod is made, so $main is set before any of these procedures can be called.
        ModuleInfo.register(this);
        Screen1$frame frame = new Screen1$frame();
        frame.$main = this;
        // Selector numbers are the frame's switch cases: 1 to 17 are form helpers, 18 to 35 take
        // no arguments and 36 is the WalkStep handler.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
        send$Mnerror = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
        process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
        // The null-value thunk gets a source-location property and is kept static; $define pairs
        // it with *the-null-value* as a global variable.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 18, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime6575694043964466856.scm:622");
        nullValueThunk = nullValueMethod;
        $define = new ModuleMethod(frame, 19, "$define", 0);
        setupScreenThunk = new ModuleMethod(frame, 20, null, 0);
        Screen1$Initialize = new ModuleMethod(frame, 21, screen1InitializeSymbol, 0);
        image1AddThunk = new ModuleMethod(frame, 22, null, 0);
        image1InitThunk = new ModuleMethod(frame, 23, null, 0);
        lblWalkAddThunk = new ModuleMethod(frame, 24, null, 0);
        lblWalkInitThunk = new ModuleMethod(frame, 25, null, 0);
        lblDistAddThunk = new ModuleMethod(frame, 26, null, 0);
        lblDistInitThunk = new ModuleMethod(frame, 27, null, 0);
        lblCalAddThunk = new ModuleMethod(frame, 28, null, 0);
        lblCalInitThunk = new ModuleMethod(frame, 29, null, 0);
        btnResetAddThunk = new ModuleMethod(frame, 30, null, 0);
        btnResetInitThunk = new ModuleMethod(frame, 31, null, 0);
        btnRESET$Click = new ModuleMethod(frame, 32, btnResetClickSymbol, 0);
        btnQuitAddThunk = new ModuleMethod(frame, 33, null, 0);
        btnQuitInitThunk = new ModuleMethod(frame, 34, null, 0);
        btnQuit$Click = new ModuleMethod(frame, 35, btnQuitClickSymbol, 0);
        Pedometer1$WalkStep = new ModuleMethod(frame, 36, pedometer1WalkStepSymbol, 8194);
    }

    /**
     * Module body. It resets the form state, then for each screen element either registers it with
     * the running REPL at once or queues it for $define, in the order the elements must later be
     * created. The REPL calls write their values to result, but run() installs a VoidConsumer, so
     * on that path they are discarded.
     */
    public final void run(CallContext ctx) throws Throwable {
        Consumer result = ctx.consumer;
        // The runtime module is loaded and run first because runtime statics such as
        // $Stthis$Mnis$Mnthe$Mnrepl$St and $Stthis$Mnform$St are read below.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // Two environments named from the screen symbol: Screen1 for components and handlers, and
        // Screen1-global-vars for global variables.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(Screen1Symbol));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(Screen1Symbol), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        Screen1 = null;
        form$Mnname$Mnsymbol = Screen1Symbol;
        // The queues start empty on every run, so entries from an earlier run are not replayed.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnableAgain;
        try {
            runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
        }
        runtimeRunnableAgain.run();
        // Every section below tests the REPL flag the same way: REPL mode applies or registers the
        // item immediately, otherwise the item is queued for $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(Screen1Symbol, alignHorizontalProperty, alignHorizontalValue, numberType);
            runtime.setAndCoerceProperty$Ex(Screen1Symbol, alignVerticalProperty, alignVerticalValue, numberType);
            runtime.setAndCoerceProperty$Ex(Screen1Symbol, appNameProperty, "a04_1_pedometer", textType);
            runtime.setAndCoerceProperty$Ex(Screen1Symbol, showListsAsJsonProperty, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(Screen1Symbol, sizingProperty, "Responsive", textType);
            // Only the Title call's result is written to result; the earlier property calls'
            // values are dropped.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(Screen1Symbol, titleProperty, "Screen1", textType), result);
        } else {
            // The screen properties are wrapped in a Promise, which $define forces once, before
            // any component is created.
            addToFormDoAfterCreation(new Promise(setupScreenThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Binds the Initialize handler under Screen1$Initialize so dispatchEvent can find it
            // for the Screen1 Initialize event.
            runtime.addToCurrentFormEnvironment(screen1InitializeSymbol, Screen1$Initialize);
        } else {
            addToFormEnvironment(screen1InitializeSymbol, Screen1$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
                    "Initialize");
        } else {
            // Queued as the pair (Screen1 . Initialize); $define registers each such pair for
            // delegation.
            addToEvents(Screen1Symbol, initializeSymbol);
        }
        Image1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In REPL mode the component is added at once through its Add thunk, and the call's
            // value goes to result.
            Values.writeValues(runtime.addComponentWithinRepl(Screen1Symbol, image1ReplClass, image1Symbol, image1AddThunk), result);
        } else {
            // Queued as (container type name init-thunk). Screen1 works as the container because
            // $define binds the form under Screen1Symbol before it creates components.
            addToComponents(Screen1Symbol, image1Class, image1Symbol, image1InitThunk);
        }
        lblWalk = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Screen1Symbol, lblWalkReplClass, lblWalkSymbol, lblWalkAddThunk), result);
        } else {
            addToComponents(Screen1Symbol, lblWalkClass, lblWalkSymbol, lblWalkInitThunk);
        }
        lblDist = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Screen1Symbol, lblDistReplClass, lblDistSymbol, lblDistAddThunk), result);
        } else {
            addToComponents(Screen1Symbol, lblDistClass, lblDistSymbol, lblDistInitThunk);
        }
        lblCal = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Screen1Symbol, lblCalReplClass, lblCalSymbol, lblCalAddThunk), result);
        } else {
            addToComponents(Screen1Symbol, lblCalClass, lblCalSymbol, lblCalInitThunk);
        }
        HorizontalArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The arrangement has no property thunk, so FALSE is stored and $define's property
            // pass skips it.
            Values.writeValues(runtime.addComponentWithinRepl(Screen1Symbol, horizontalArrangement1ReplClass, horizontalArrangement1Symbol, Boolean.FALSE), result);
        } else {
            addToComponents(Screen1Symbol, horizontalArrangement1Class, horizontalArrangement1Symbol, Boolean.FALSE);
        }
        btnRESET = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, btnResetReplClass, btnResetSymbol, btnResetAddThunk), result);
        } else {
            // The buttons name HorizontalArrangement1 as container, so the arrangement must be
            // queued before them. $define creates components in queue order and looks the
            // container up in the form environment, which yields FALSE if it is not there yet.
            addToComponents(horizontalArrangement1Symbol, btnResetClass, btnResetSymbol, btnResetInitThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(btnResetClickSymbol, btnRESET$Click);
        } else {
            addToFormEnvironment(btnResetClickSymbol, btnRESET$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "btnRESET",
                    "Click");
        } else {
            addToEvents(btnResetSymbol, clickSymbol);
        }
        btnQuit = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, btnQuitReplClass, btnQuitSymbol, btnQuitAddThunk), result);
        } else {
            addToComponents(horizontalArrangement1Symbol, btnQuitClass, btnQuitSymbol, btnQuitInitThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(btnQuitClickSymbol, btnQuit$Click);
        } else {
            addToFormEnvironment(btnQuitClickSymbol, btnQuit$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "btnQuit",
                    "Click");
        } else {
            addToEvents(btnQuitSymbol, clickSymbol);
        }
        Pedometer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Screen1Symbol, pedometer1ReplClass, pedometer1Symbol, Boolean.FALSE), result);
        } else {
            // The Pedometer also takes FALSE since no properties are set; the Screen1 Initialize
            // handler starts it.
            addToComponents(Screen1Symbol, pedometer1Class, pedometer1Symbol, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Binds the WalkStep handler procedure, which the frame routes to Pedometer1$WalkStep
            // with its two arguments.
            runtime.addToCurrentFormEnvironment(pedometer1WalkStepSymbol, Pedometer1$WalkStep);
        } else {
            addToFormEnvironment(pedometer1WalkStepSymbol, Pedometer1$WalkStep);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Pedometer1", "WalkStep");
        } else {
            addToEvents(pedometer1Symbol, walkStepSymbol);
        }
        // Called last, after every item has been queued or registered.
        runtime.initRuntime();
    }

    /**
     * Applies the screen's alignment, app name, list display, sizing and title; only the Title
     * call's result is returned as the thunk's value.
     */
    static Object setupScreen() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Screen1Symbol, alignHorizontalProperty, alignHorizontalValue, numberType);
        runtime.setAndCoerceProperty$Ex(Screen1Symbol, alignVerticalProperty, alignVerticalValue, numberType);
        runtime.setAndCoerceProperty$Ex(Screen1Symbol, appNameProperty, "a04_1_pedometer", textType);
        runtime.setAndCoerceProperty$Ex(Screen1Symbol, showListsAsJsonProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(Screen1Symbol, sizingProperty, "Responsive", textType);
        return runtime.setAndCoerceProperty$Ex(Screen1Symbol, titleProperty, "Screen1", textType);
    }

    /**
     * Screen Initialize handler: makes this the current form, then calls Pedometer1's Start method
     * with empty argument and type lists.
     */
    public Object Screen1$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(pedometer1Symbol, startSymbol, LList.Empty, LList.Empty);
    }

    /**
     * The REPL path and the compiled path have separate thunks with identical bodies, so a
     * property change must be made in both.
     */
    static Object image1Picture() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureProperty, "walking.png", textType);
    }

    static Object image1PictureInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureProperty, "walking.png", textType);
    }

    static Object lblWalkText() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(lblWalkSymbol, textProperty, "\uac78\uc74c \uc218 :", textType);
    }

    static Object lblWalkTextInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(lblWalkSymbol, textProperty, "\uac78\uc74c \uc218 :", textType);
    }

    static Object lblDistText() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(lblDistSymbol, textProperty, "\uac70\ub9ac(m) :", textType);
    }

    static Object lblDistTextInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(lblDistSymbol, textProperty, "\uac70\ub9ac(m) :", textType);
    }

    static Object lblCalText() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(lblCalSymbol, textProperty, "\uce7c\ub85c\ub9ac(Cal) :", textType);
    }

    static Object lblCalTextInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(lblCalSymbol, textProperty, "\uce7c\ub85c\ub9ac(Cal) :", textType);
    }

    static Object btnResetProps() throws Throwable {
        runtime.setAndCoerceProperty$Ex(btnResetSymbol, backgroundColorProperty, btnResetBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(btnResetSymbol, textProperty, "RESET", textType);
        runtime.setAndCoerceProperty$Ex(btnResetSymbol, textColorProperty, btnResetTextColor, numberType);
        return runtime.setAndCoerceProperty$Ex(btnResetSymbol, widthProperty, btnResetWidth, numberType);
    }

    static Object btnResetPropsInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(btnResetSymbol, backgroundColorProperty, btnResetBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(btnResetSymbol, textProperty, "RESET", textType);
        runtime.setAndCoerceProperty$Ex(btnResetSymbol, textColorProperty, btnResetTextColor, numberType);
        return runtime.setAndCoerceProperty$Ex(btnResetSymbol, widthProperty, btnResetWidth, numberType);
    }

    /**
     * Click handler: puts the three label texts back to the same literals the Init thunks set; it
     * makes no call on Pedometer1.
     */
    public Object btnRESET$Click() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(lblWalkSymbol, textProperty, "\uac78\uc74c \uc218 :", textType);
        runtime.setAndCoerceProperty$Ex(lblDistSymbol, textProperty, "\uac70\ub9ac(m) :", textType);
        return runtime.setAndCoerceProperty$Ex(lblCalSymbol, textProperty, "\uce7c\ub85c\ub9ac(Cal) :", textType);
    }

    static Object btnQuitProps() throws Throwable {
        runtime.setAndCoerceProperty$Ex(btnQuitSymbol, backgroundColorProperty, btnQuitBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(btnQuitSymbol, textProperty, "QUIT", textType);
        runtime.setAndCoerceProperty$Ex(btnQuitSymbol, textColorProperty, btnQuitTextColor, numberType);
        return runtime.setAndCoerceProperty$Ex(btnQuitSymbol, widthProperty, btnQuitWidth, numberType);
    }

    static Object btnQuitPropsInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(btnQuitSymbol, backgroundColorProperty, btnQuitBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(btnQuitSymbol, textProperty, "QUIT", textType);
        runtime.setAndCoerceProperty$Ex(btnQuitSymbol, textColorProperty, btnQuitTextColor, numberType);
        return runtime.setAndCoerceProperty$Ex(btnQuitSymbol, widthProperty, btnQuitWidth, numberType);
    }

    public Object btnQuit$Click() throws Throwable {
        runtime.setThisForm();
        // Calls the close-application primitive with no arguments; the last string is the
        // primitive's display name.
        return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
    }

    /**
     * WalkStep handler. dispatchEvent passes the event's two arguments, each is sanitized and
     * checked for a Package value, and the results rewrite the three labels.
     */
    public Object Pedometer1$WalkStep(Object $walkSteps, Object $distance) throws Throwable {
        Object walkSteps = runtime.sanitizeComponentData($walkSteps);
        Object distance = runtime.sanitizeComponentData($distance);
        // setThisForm runs after sanitizing and before any property write, as in the other
        // handlers.
        runtime.setThisForm();
        // A Package value marks an unbound event parameter
        if (walkSteps instanceof Package) {
            walkSteps = runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(walkStepsVariable), " is not bound in the current context"),
                    "Unbound Variable");
        }
        // The step label is the join of a prefix literal, the step count and a suffix literal; for
        // example, walkSteps 120 gives the prefix, then 120, then the suffix.
        runtime.setAndCoerceProperty$Ex(lblWalkSymbol, textProperty,
                runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("\uac78\uc74c \uc218 :", walkSteps, " \uac78\uc74c"),
                lblWalkJoinTypes, "join"), textType);
        // The distance label is a prefix literal, the distance formatted to one decimal place, and
        // " m"; for example, a distance of 12.34 shows as 12.3 m.
        runtime.setAndCoerceProperty$Ex(lblDistSymbol, textProperty,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list3("\uac70\ub9ac :",
                runtime.callYailPrimitive(runtime.format$Mnas$Mndecimal,
                LList.list2(distance instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(distanceVariable), " is not bound in the current context"), "Unbound Variable")
                : distance, decimalPlaces), distFormatTypes, "format as decimal"), " m"), lblDistJoinTypes, "join"), textType);
        // The check is repeated because the inline check above only guards the label expression
        // and does not replace the variable used in the calorie sum.
        if (distance instanceof Package) {
            distance = runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(distanceVariable), " is not bound in the current context"),
                    "Unbound Variable");
        }
        // calories = 4.0877 * 80 * (distance / 5000)
        return runtime.setAndCoerceProperty$Ex(lblCalSymbol, textProperty,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list3("\uce7c\ub85c\ub9ac :",
                runtime.callYailPrimitive(runtime.format$Mnas$Mndecimal,
                LList.list2(runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list3(calorieFactor, weightFactor,
                runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(distance, distanceDivisor), divideTypes, "yail-divide")), multiplyTypes, "*"),
                decimalPlaces), calFormatTypes, "format as decimal"), "cal"), lblCalJoinTypes, "join"), textType);
    }

    /**
     * Gives the runtime class's simple name, for example Button; dispatchGenericEvent builds its
     * handler name from it, and a null component throws NullPointerException.
     */
    public String getSimpleName(final Object component) {
        return component.getClass().getSimpleName();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Classic mode is set before super.onCreate so it is already in effect while Form's own
        // onCreate runs.
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * The body is empty, so each log call only costs the formatting of its message.
     */
    public void androidLogForm(final Object message) {
    }

    public void addToFormEnvironment(final Symbol name, final Object value) {
        // Logs the binding and then stores it; the environment must already exist, as run()
        // creates it.
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value}));
        this.form$Mnenvironment.put(name, value);
    }

    /**
     * Returns the bound value, or defaultValue when the environment is null or the name is
     * unbound.
     */
    public Object lookupInFormEnvironment(final Symbol name, final Object defaultValue) {
        // On the null check: lookups made before run() creates the environment return the default
        // instead of throwing.
        return form$Mnenvironment != null && form$Mnenvironment.isBound(name) ? form$Mnenvironment.get(name) : defaultValue;
    }

    /**
     * Unlike lookupInFormEnvironment, this does not test for a null environment, so it needs run()
     * to have created form$Mnenvironment.
     */
    public boolean isBoundInFormEnvironment(final Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(final Symbol name, final Object value) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value}));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    public void addToEvents(final Object componentName, final Object eventName) {
        // Prepends a pair (component . event), for example (btnRESET . Click); $define walks the
        // list and registers each pair.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
        // Prepends a four-element list that $define reads with car for the container, cadr for the
        // type, caddr for the name and cadddr for the init thunk.
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    public void addToGlobalVars(final Object var, final Object valThunk) {
        // Prepends (var thunk); $define later calls the thunk and binds the result in the global
        // variable environment.
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(final Object thunk) {
        // Queued thunks, such as the Promise for the screen properties, are reversed and forced in
        // $define in the order they were added.
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(final Object error) {
        // Passes the error's string form, or null for a null error, to RetValManager.
        RetValManager.sendError((error == null) ? null : error.toString());
    }

    public void processException(final Object ex) {
        try {
            // The message comes from calling getMessage through Kawa's named-part lookup. The
            // alert title is the YailRuntimeError's error type, or Runtime Error for any other
            // exception, and any failure here is rethrown unchecked.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
        // Dispatch succeeds only when componentName is bound in the form environment to this very
        // component object, otherwise the result is false. A name that is not bound at all is also
        // unregistered from delegation.
        boolean result = true;
        SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(registeredObject)) {
            if (lookupInFormEnvironment(registeredObject) == component) {
                // EventDispatcher.makeFullEventName builds the lookup name from the component and
                // event; the handlers here are bound under names such as btnRESET$Click and
                // Pedometer1$WalkStep.
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The args array becomes a Scheme list, so the WalkStep handler gets step
                    // count and distance as its two arguments. If no handler is bound, the lookup
                    // yields FALSE and the failed apply lands in the generic catch below.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    boolean isThisForm = this == component;
                    // A PermissionException goes to PermissionDenied unless it came from this
                    // form's own PermissionNeeded event, which is reported through
                    // processException instead; either way the dispatch returns false.
                    if (!isThisForm || !IsEqual.apply(eventName, "PermissionNeeded")) {
                        PermissionDenied(component, eventName, exception.getPermissionNeeded());
                    } else {
                        processException(exception);
                    }
                    result = false;
                } catch (Throwable exception) {
                    androidLogForm(exception.getMessage());
                    exception.printStackTrace();
                    processException(exception);
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            result = false;
        }
        return result;
    }

    @Override
    public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
        // Generic handlers are bound under any$ plus the class simple name, $ and the event name,
        // for example any$Button$Click. FALSE from the lookup means none is bound, and then
        // nothing runs.
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$",
                getSimpleName(component), "$", eventName));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, the notAlreadyHandled flag as a Scheme
                // boolean, and then the event's own arguments.
                Scheme.apply.apply2(handler,
                        lists.cons(component,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException exception) {
                exception.printStackTrace();
                boolean isThisForm = this == component;
                if (!isThisForm || !IsEqual.apply(eventName, "PermissionNeeded")) {
                    PermissionDenied(component, eventName, exception.getPermissionNeeded());
                } else {
                    processException(exception);
                }
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    public Object lookupHandler(final Object componentName, final Object eventName) {
        // Null names are passed on as null rather than converted with toString.
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception exception) {
                // An exception from run() is shown through processException, but startup continues
                // with whatever was queued before it.
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // Assigned only after run(), so the static field is non-null from here on.
            Screen1 = this;
            addToFormEnvironment(Screen1Symbol, this);
            Pair eventPair;
            // Walked without reversing, so events are registered in the reverse of their queue
            // order.
            for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
                eventPair = (Pair) rest;
                Object eventInfo = eventPair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
            }
            try {
                // Reversed once and reused by all three component loops, so creation, property
                // setting and Initialize each follow declaration order, with containers before
                // their children.
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Queued here, after run(), so *the-null-value* is bound by the global variable
                // loop below along with any other globals.
                addToGlobalVars(theNullValueSymbol, nullValueThunk);
                Pair thunkPair;
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
                    thunkPair = (Pair) rest;
                    // force runs each Promise once, here applying the screen properties before any
                    // component exists.
                    misc.force(thunkPair.getCar());
                }
                // create each component inside its container
                Pair createPair;
                for (Object rest = components; rest != LList.Empty; rest = createPair.getCdr()) {
                    createPair = (Pair) rest;
                    Object componentInfo = createPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                    // Creates the component by invoking the class named by the type string with
                    // the container object as argument. It then stores the component in the field
                    // named by the component symbol and binds it in the form environment.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    addToFormEnvironment((Symbol) componentName, componentObject);
                }
                Pair varPair;
                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = varPair.getCdr()) {
                    varPair = (Pair) rest;
                    Object varVal = varPair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    // Runs after every component has been created and bound, calling each value
                    // thunk and binding its result under the variable symbol.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
                }
                // run the property setters of each component
                Pair initPair;
                for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
                    initPair = (Pair) rest;
                    Object componentInfo = initPair.getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // FALSE marks a component without a property thunk, such as
                    // HorizontalArrangement1 and Pedometer1.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                Pair initializePair;
                for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
                    initializePair = (Pair) rest;
                    Object componentInfo = initializePair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // Initialize is called on each component only after every component has had
                    // its properties set.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Joins the names of several symbols into one symbol; for example, a and b give ab. Every
     * element must be a Symbol, or the cast throws ClassCastException.
     */
    public static SimpleSymbol symbolAppend(final Object[] symbols) throws Throwable {
        LList symbolList = LList.makeList(symbols, 0);
        LList names = LList.Empty;
        Object rest = symbolList;
        while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();
            // Names are consed in reverse and then reversed in place, so the join keeps argument
            // order.
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        return misc.string$To$Symbol((CharSequence) joined);
    }

    static Object nullValue() {
        return null;
    }

    public Object lookupInFormEnvironment(final Symbol name) {
        // Defaults to Boolean.FALSE, which callers test by identity, so a name bound to FALSE
        // reads the same as an unbound one.
        return this.lookupInFormEnvironment(name, Boolean.FALSE);
    }

    @Override
    public void run() {
        // Output of the module body goes to VoidConsumer; afterwards the saved consumer and any
        // throwable from run(CallContext) are handed to ModuleBody.runCleanup.
        final CallContext instance = CallContext.getInstance();
        final Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable t = null;
        try {
            this.run(instance);
        } catch (Throwable t2) {
            t = t2;
        }
        ModuleBody.runCleanup(instance, t, consumer);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable passes without being
        // declared; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
